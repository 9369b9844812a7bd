/*
 * True for unmastered items, so sorting by it places mastered items first.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.DataItem

internal object IncompleteItemPredicate : (DataItem) -> Boolean {
    override fun invoke(item: DataItem): Boolean = !(item.isMastered)
}
