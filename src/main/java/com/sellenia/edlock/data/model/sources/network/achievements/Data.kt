/*
 * Groups the high score, achievement and mastered topic lists decoded together by
 * kotlinx.serialization.
 */
package com.sellenia.edlock.data.model.sources.network.achievements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key leaves its list null, not empty.
 */
@Serializable
data class Data(

	@SerialName("HighScores")
	val highScores: List<HighScoresItem>? = null,

	@SerialName("Achievements")
	val achievements: List<AchievementsItem>? = null,

	@SerialName("MasteredTopics")
	val masteredTopics: List<MasteredTopicsItem>? = null
)
