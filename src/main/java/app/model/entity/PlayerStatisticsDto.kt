/*
 * Pairs a topic progress item with summary and streak statistics. Values passed for those two,
 * through the constructor or copy, are discarded, so they hold values only once assigned
 * afterwards.
 */
package app.model.entity

import com.sellenia.edlock.data.model.sources.TopicProgressItem
import com.sellenia.edlock.data.model.sources.network.statistics.Streaks
import com.sellenia.edlock.data.model.sources.network.statistics.Summary

data class PlayerStatisticsDto(var progressItem: TopicProgressItem, var summary: Summary? = null, var streaks: Streaks? = null) {

    // Summary and streaks always start out empty.
    init {
        summary = null
        streaks = null
    }
}
