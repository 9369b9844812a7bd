package app.auth.token

/**
 * Provide single access to auth token, allow to control its usage and expiration.
 */
interface TokenProvider {

    /**
     * Access to current existing token.
     */
    val token: String

    /**
     * Get valid token, refreshed if needed.
     */
    fun getValidToken(): String?
}
