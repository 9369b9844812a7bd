/*
 * Clears the fragment's sortShown flag, then posts navigation to the permission screen through the
 * view model when the context reports a permission missing.
 */
package app.ui.applications.home

import androidx.navigation.ActionOnlyNavDirections
import app.permission2.isPermissionMissing
import com.edplus.times.tables.R
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

/**
 * A simple [Runnable] implementation that checks the permissions.
 */
class PermissionCheckRunnable(private val fragment: ApplicationsFragment) : Runnable {
    override fun run() {
        // Cleared first, so the flag is reset even when no navigation follows.
        fragment.sortShown = false
        if (fragment.requireContext().isPermissionMissing) {
            fragment.screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_applicationsFragment_to_permissionFragment))
        }
    }
}
