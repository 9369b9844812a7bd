/*
 * Holds the one navigation action from the gift screen to the purchase screen.
 */
package com.sellenia.edlock.component.gift

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class GiftFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments; only the action id travels.
         */
        fun actionGiftFragmentToPurchaseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_giftFragment_to_purchaseFragment)
    }
}
