package achievements.ui

import com.sellenia.edlock.data.model.sources.network.DataItem

// Ties of the primary comparator are ordered by descending progress
class FallbackComparator<T>(private val primaryComparator: Comparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val result = primaryComparator.compare(o1, o2)
        return if (result != 0) {
            result
        } else {
            // Casts both to DataItem, so other element types throw ClassCastException.
            compareValues((o2 as DataItem).progress, (o1 as DataItem).progress)
        }
    }
}
