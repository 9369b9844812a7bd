/*
 * Same fields as Account minus the token; defaults describe an anonymous account.
 */
package app.auth.model

data class AccountParam(
    var type: AccountType = AccountType.Anonymous,
    var email: String? = null,
    var uid: String = ""
)
