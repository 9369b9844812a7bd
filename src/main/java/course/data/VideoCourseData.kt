/*
 * Links a media item to an optional course topic and parcels it, using an int flag so that the
 * nullable topic can be restored.
 */
package course.data

import android.os.Parcel
import android.os.Parcelable

data class VideoCourseData(var courseMediaId: Int,
                           var linkedTopic: CourseTopicData?,
                           var totalClaps: Int,
                           var mediaUrl: String): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseMediaId)
        // Writes 1 and then the topic's fields when a topic is present, or only 0 when it is null;
        // for example, a null topic adds one int before totalClaps.
        linkedTopic?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(totalClaps)
        parcel.writeString(mediaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class VideoCourseDataCreator : Parcelable.Creator<VideoCourseData> {
        override fun createFromParcel(parcel: Parcel): VideoCourseData {
            return VideoCourseData(
                parcel.readInt(),
                if (parcel.readInt() != 0) CourseTopicData.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoCourseData?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<VideoCourseData> = VideoCourseDataCreator()
    }
}
