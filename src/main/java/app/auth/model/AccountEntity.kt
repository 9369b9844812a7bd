/*
 * Holds one user ID, which may be null.
 */
package app.auth.model

data class AccountEntity(val userID: String?)
