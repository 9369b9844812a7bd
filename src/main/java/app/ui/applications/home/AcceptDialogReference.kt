/*
 * Reacts to an option dialog's choice by hiding the try button for good and sending the app to the
 * background, acting only on the option whose ordinal is 5.
 */
package app.ui.applications.home

import android.view.View
import app.dialog.OptionDialog
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class AcceptDialogReference(private val applicationsFragment: ApplicationsFragment) : Function1<OptionDialog.OptionType, Unit> {
    override fun invoke(optionType: OptionDialog.OptionType) {
        if (optionType.ordinal == 5) {
            // The saved preference, the fragment flag and the view are all cleared, so the button
            // stays hidden now and on later loads.
            applicationsFragment.screenViewModel.preferences.isTryButtonEnabled = false
            applicationsFragment.tryButtonVisible = false
            applicationsFragment.binding.appTryButton.visibility = View.GONE
            applicationsFragment.requireActivity().moveTaskToBack(true)
        }
    }
}
