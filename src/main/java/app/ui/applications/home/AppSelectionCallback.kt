/*
 * On accept, this dialog callback toggles the given application in the fragment, then redraws only
 * the adapter row at the stored position; declining changes nothing.
 */
package app.ui.applications.home

import app.dialog.DialogCallback
import app.model.entity.ApplicationModel
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class AppSelectionCallback(private val applicationsFragment: ApplicationsFragment, private val application: ApplicationModel, private val position: Int) : DialogCallback {
    override fun onAccept() {
        applicationsFragment.onAppToggled(application)
        applicationsFragment.adapter.notifyItemChanged(position)
    }

    override fun onDecline() {}
}
