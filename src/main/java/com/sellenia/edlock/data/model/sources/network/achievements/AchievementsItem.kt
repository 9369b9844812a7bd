/*
 * Holds one achievement entry decoded from JSON by kotlinx.serialization, mapping capitalized keys
 * to properties.
 */
package com.sellenia.edlock.data.model.sources.network.achievements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so an absent key decodes as null rather than failing.
 */
@Serializable
data class AchievementsItem(

	@SerialName("AchievementBadgeUrl")
	val achievementBadgeUrl: String? = null,

	@SerialName("TargetValue")
	val targetValue: Int? = null,

	@SerialName("Type")
	val type: String? = null,

	@SerialName("Description")
	val description: String? = null,

	@SerialName("Achieved")
	val achieved: Int? = null,

	@SerialName("Name")
	val name: String? = null
)
