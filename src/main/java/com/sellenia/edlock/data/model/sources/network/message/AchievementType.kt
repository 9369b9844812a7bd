/*
 * Maps each achievement kind to its dotted wire name; Milestone and Streaks differ only by their
 * prefix.
 */
package com.sellenia.edlock.data.model.sources.network.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AchievementType {
    @SerialName("Topics.TopicMastered")
    Mastered,

    @SerialName("Questions.MilestoneReached")
    Milestone,

    @SerialName("Streaks.MilestoneReached")
    Streaks
}
