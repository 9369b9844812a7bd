/*
 * Wraps one Player nested under the JSON key "Player".
 */
package com.sellenia.edlock.data.model.sources.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayersItem(
    @SerialName("Player")
    var player: Player
)
