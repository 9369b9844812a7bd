/*
 * Builds the list of gift entries shown to the user, choosing which ones to include from the two
 * flags passed in and the stored isRedeemLockCode setting.
 */
package app.data.repository2

import app.prefs.SettingsStore
import app.model.entity.GiftItem
import app.ui.flow.EntryPoint
import app.data.repository.FilterSource
import com.edplus.times.tables.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftRepository(
    private val prefs: SettingsStore
) : FilterSource {

    override suspend fun getFilters(
        withAccount: Boolean,
        withAchievement: Boolean
    ): List<GiftItem> = withContext(Dispatchers.IO) {
        // The order is fixed: refer always comes first, then account, connect and streak follow
        // when their conditions hold. With withAccount false, withAchievement true and the lock
        // code already redeemed, the result is REFER then STREAK.
        mutableListOf<GiftItem>().apply {
            add(referGift)
            if (withAccount)
                add(
                    GiftItem(
                        EntryPoint.ACCOUNT,
                        R.string.gift_account_title,
                        R.string.gift_account_description,
                        R.drawable.ic_gift_refer
                    )
                )
            if (!prefs.isRedeemLockCode)
                add(
                    GiftItem(
                        EntryPoint.APP,
                        R.string.gift_connect_title,
                        R.string.gift_connect_description,
                        R.drawable.ic_gift_refer
                    )
                )
            if (withAchievement) {
                add(streakGift)
            }
        }
    }

    /**
     * Built once per repository, so each returned list reuses the same refer and streak items.
     */
    private val referGift = GiftItem(
        EntryPoint.REFER,
        R.string.gift_refer_title,
        R.string.gift_refer_description,
        R.drawable.ic_gift_refer
    )

    private val streakGift = GiftItem(
        EntryPoint.STREAK,
        R.string.gift_achieve_title,
        R.string.gift_achieve_description,
        R.drawable.ic_gift_achieve
    )

}
