/*
 * Lowercases the formatted topic name with the default locale, so topic names sort without regard
 * to case.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.DataItem
import java.util.Locale

internal object NameKeySelector : (DataItem) -> String {
    override fun invoke(item: DataItem) = item.formattedTopicName.toLowerCase(Locale.getDefault())
}
