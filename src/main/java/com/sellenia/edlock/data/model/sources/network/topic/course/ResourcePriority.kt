/*
 * Two-level priority, serialized as "High" or "Low" in JSON and parcelled by its enum constant
 * name.
 */
package com.sellenia.edlock.data.model.sources.network.topic.course

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResourcePriority: Parcelable {
    @SerialName("High")
    HIGH,
    @SerialName("Low")
    LOW;

    /**
     * Parcels the constant name, e.g. HIGH rather than "High", which is what valueOf reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ResourcePriorityCreator : Parcelable.Creator<ResourcePriority> {
        override fun createFromParcel(parcel: Parcel): ResourcePriority {
            // Throws when the parcel holds null or any name other than HIGH or LOW.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResourcePriority?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ResourcePriorityCreator()
    }
}
