/*
 * Stores a referrer code in shared settings unless the promo is already marked sent.
 */
package app.referrer

import android.content.Context
import app.prefs.SharedPrefsSettings

/**
 * save referral code in store
 */
class ReferrerSaveAction(private val owner: ReferrerHelper, private val context: Context) : (String) -> Unit {

    override fun invoke(code: String) {
        val preferences = SharedPrefsSettings(context.applicationContext)
        if (!preferences.isPromoSent) preferences.code = code
    }
}
