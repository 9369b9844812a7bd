/*
 * Holds a user's id and email, both nullable and mutable.
 */
package app.model.entity

data class User (var id: String?, var email: String?)
