/*
 * Reports whether Google Play services is usable on this device; only ConnectionResult.SUCCESS
 * counts as enabled, and the result is computed once, on first read.
 */
package platform.authentication.playservices

import android.content.Context
import app.feature.check.BooleanCheck
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesAvailability(
    private val context: Context
) : BooleanCheck {

    private val available by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override val isEnabled: Boolean
        get() = available
}
