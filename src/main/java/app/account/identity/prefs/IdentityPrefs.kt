/*
 * Stores the account email and user id through the putValue helper inherited from BasePreferences,
 * each under its own fixed key in the SharedPreferences passed in. A null email is handed to
 * putValue unchanged.
 */
package app.account.identity.prefs

import android.content.SharedPreferences
import app.account.identity.IdentityStore
import app.storage.BasePreferences

class IdentityPrefs(preferences: SharedPreferences) : BasePreferences(preferences), IdentityStore {

    override fun setEmail(value: String?) {
        putValue(KEY_EMAIL, value)
    }

    override fun setUserId(value: String) {
        putValue(KEY_USER_ID, value)
    }

    companion object {

        private const val KEY_EMAIL = "key_email"
        private const val KEY_USER_ID = "key_user_id"
    }
}
