/*
 * On accept, asks the fragment's secondaryCallbacks to navigate to the quiz frequency screen; if
 * those callbacks are null, or the dialog is declined, nothing happens.
 */
package app.ui.applications.home

import androidx.navigation.ActionOnlyNavDirections
import app.dialog.DialogCallback
import com.edplus.times.tables.R
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class OpenQuizFrequencyCallback(private val applicationsFragment: ApplicationsFragment) : DialogCallback {
    override fun onAccept() {
        val navigationActions = applicationsFragment.secondaryCallbacks
        if (navigationActions != null) {
            navigationActions.onDestinationSelected(ActionOnlyNavDirections(R.id.action_global_quizFrequencyFragment))
        }
    }

    override fun onDecline() {}
}
