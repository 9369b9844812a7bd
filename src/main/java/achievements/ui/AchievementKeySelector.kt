/*
 * Supplies an achievement's type, lowercased with the default locale, as a sort key; null when
 * absent.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem
import java.util.Locale

internal object AchievementKeySelector : (AchievementsItem) -> String? {
    override fun invoke(item: AchievementsItem) = item.type?.toLowerCase(Locale.getDefault())
}
