/*
 * Serializable response that holds the player and user IDs from the keys PlayerID and UserID, a
 * list of DataItem entries and a response status.
 */
package com.sellenia.edlock.data.model.sources.network

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data defaults to an empty list, so input without that key decodes to no items.
 */
@Serializable
data class UserTopics(
    @SerialName("PlayerID")
    var playerID: String,
    var data: List<DataItem> = emptyList(),
    @SerialName("UserID")
    var userID: String,
    val status: Status.ResponseStatus
)
