/*
 * Write-only contract for storing the account email, which may be null, and the user id.
 */
package app.account.identity

interface IdentityStore {
    fun setEmail(value: String?)
    fun setUserId(value: String)
}
