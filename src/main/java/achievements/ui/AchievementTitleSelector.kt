/*
 * Supplies an achievement's name as the sort key used after its type.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem

internal object AchievementTitleSelector : (AchievementsItem) -> String? {
    override fun invoke(item: AchievementsItem): String? = item.name
}
