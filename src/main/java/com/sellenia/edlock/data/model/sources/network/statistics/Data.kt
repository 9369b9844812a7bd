/*
 * Describes the statistics payload that kotlinx.serialization decodes, mapping each capitalized
 * JSON key onto a Kotlin property.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import com.sellenia.edlock.data.model.sources.TopicProgressItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to null or an empty list, and Usage entries may themselves be null;
 * currentTopicProgress uses its own name as its key and, being var, can be reassigned after
 * decoding.
 */
@Serializable
data class Data(
    @SerialName("Accuracy")
    val accuracy: Accuracy? = null,
    @SerialName("Usage")
    val usage: List<UsageItem?> = mutableListOf(),
    @SerialName("TopicProgress")
    val topicProgress: List<TopicProgressItem> = mutableListOf(),
    @SerialName("AccuracyNew")
    val accuracyNew: List<AccuracyNewItem> = mutableListOf(),
    @SerialName("Mastery")
    val mastery: List<MasteryItem> = mutableListOf(),
    @SerialName("Streaks")
    val streaks: Streaks? = null,
    @SerialName("Summary")
    val summary: Summary? = null,
    var currentTopicProgress: TopicProgressItem? = null
)
