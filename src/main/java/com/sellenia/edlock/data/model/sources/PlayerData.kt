/*
 * Serializable user-and-players record; an absent "Players" key decodes to an empty list.
 */
package com.sellenia.edlock.data.model.sources

import com.sellenia.edlock.data.model.sources.network.PlayersItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status field is keyed by its own property name.
 */
@Serializable
data class PlayerData (
    @SerialName("UserID") var userID: String,
    @SerialName("Players") var players: List<PlayersItem> = emptyList(),
    var status: Status.ResponseStatus?
)
