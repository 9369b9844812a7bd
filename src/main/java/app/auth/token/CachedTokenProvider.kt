package app.auth.token

import app.prefs.SettingsStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

/**
 * Provide single access to auth token, cache the current active one.
 */
class CachedTokenProvider(private val preferences: SettingsStore) : TokenProvider {

    private var expirationTime: Long = 0

    /**
     * Access to current existing token.
     */
    override val token: String
        get() = preferences.authToken

    /**
     * Get exists token or create new one if expired.
     */
    @Synchronized
    override fun getValidToken(): String? {
        // expirationTime is in seconds, so it is compared with the current time in seconds. The
        // token is refreshed when under 5 seconds remain: expiry 1000, now 996 leaves 4, so it
        // refreshes. A zero expiry forces one refresh.
        val expired = preferences.authToken.isBlank() ||
                expirationTime == 0L ||
                (expirationTime - System.currentTimeMillis() / 1000) < 5
        return if (expired) refreshToken() else preferences.authToken
    }

    /**
     * Request refreshed token.
     */
    private fun refreshToken(): String? {
        return try {
            val instance = FirebaseAuth.getInstance()
            val token = instance.currentUser?.getIdToken(true)?.run {
                val result = Tasks.await(this)
                expirationTime = result.expirationTimestamp
                result.token
            }
            // With no signed-in user this stores an empty string, so the next call refreshes
            // again.
            preferences.authToken = token.orEmpty()
            token
        } catch (ex: Exception) {
            null
        }
    }

}
