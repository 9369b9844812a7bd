/*
 * Handles the promo dialog's answers. Accepting resets the fragment's promo state, and declining
 * posts NavigateUp to its screen view model.
 */
package app.ui.promo

import app.navigation.command.NavCommand
import app.dialog.DialogCallback
import com.sellenia.edlock.component.promo.PromoCodeFragment

class PromoCodeActionsImpl(private val fragment: PromoCodeFragment) : DialogCallback {

    override fun onAccept() {
        PromoCodeFragment.resetPromoState(fragment)
    }

    override fun onDecline() {
        fragment.screenViewModel.postEvent(NavCommand.NavigateUp)
    }
}
