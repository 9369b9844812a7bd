/*
 * Function object that forwards each clicked gift to the fragment's handleGiftEvent, so it can
 * serve as a row click callback.
 */
package app.gift.ui

import app.model.entity.GiftItem
import com.sellenia.edlock.component.gift.GiftFragment

internal class GiftItemClickRef(
    private val fragment: GiftFragment
) : (GiftItem) -> Unit {
    override fun invoke(giftItem: GiftItem) {
        fragment.handleGiftEvent(giftItem)
    }
}
