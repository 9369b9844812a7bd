/*
 * On accept, toggles the application through the fragment held as appSelectionCallback, then
 * refreshes only the adapter row at position; declining does nothing.
 */
package app.ui.applications.home

import app.dialog.DialogCallback
import app.model.entity.ApplicationModel
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class AppSelectionCallbackTwo(private val appSelectionCallback: ApplicationsFragment, private val application: ApplicationModel, private val position: Int) : DialogCallback {
    override fun onAccept() {
        appSelectionCallback.onAppToggled(application)
        appSelectionCallback.adapter.notifyItemChanged(position)
    }

    override fun onDecline() {}
}
