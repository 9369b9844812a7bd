/*
 * Lists the four sign-in kinds an account can have.
 */
package app.auth.model

enum class AccountType {

    Anonymous,
    Google,
    Facebook,
    Email
}
