/*
 * Message kinds; ACHIEVEMENT_UNLOCKED, the only constant, is written in JSON as
 * "AchievementUnlocked".
 */
package com.sellenia.edlock.data.model.sources.network.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageType {
    @SerialName("AchievementUnlocked")
    ACHIEVEMENT_UNLOCKED,
}
