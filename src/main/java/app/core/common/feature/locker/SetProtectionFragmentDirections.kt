/*
 * Gives the single direction out of the protection-setup screen, to the applications screen; the
 * private constructor leaves only the companion factory.
 */
package app.core.common.feature.locker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class SetProtectionFragmentDirections private constructor() {
    companion object {
        fun actionSetProtectionFragmentToApplicationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_setProtectionFragment_to_applicationsFragment)
    }
}
