package com.sellenia.edlock.data.model.sources.network.topic.course

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class TopicStatus : Parcelable {
    /**
     * JSON carries these capitalised names; any other status string fails decoding.
     */
    @SerialName("Unlocked")
    UNLOCKED,

    @SerialName("Locked")
    LOCKED,

    @SerialName("Placeholder")
    PLACEHOLDER;
}
