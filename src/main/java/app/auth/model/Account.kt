/*
 * Mutable account record: sign-in type, optional email, uid and token.
 */
package app.auth.model

data class Account(
    var type: AccountType = AccountType.Anonymous,
    var email: String? = null,
    var uid: String = "",
    var token: String = ""
)
