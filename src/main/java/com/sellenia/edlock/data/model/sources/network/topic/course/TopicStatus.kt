package com.sellenia.edlock.data.model.sources.network.topic.course

import android.os.Parcel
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

    // What the Parcelize plugin generates for an enum; this build can't run that plugin.
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
