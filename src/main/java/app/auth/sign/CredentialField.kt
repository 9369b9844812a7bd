/*
 * Names the three credential inputs: email, password and name.
 */
package app.auth.sign

enum class CredentialField {
    EMAIL, PASSWORD, NAME
}
