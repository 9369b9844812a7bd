/*
 * Models one high-score entry for serialization.
 */
package com.sellenia.edlock.data.model.sources.network.achievements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing AppId or HighScore keys decode to null through the defaults.
 */
@Serializable
data class HighScoresItem(@SerialName("AppId") val appId: String? = null,
    @SerialName("HighScore") val highScore: Float? = null)
