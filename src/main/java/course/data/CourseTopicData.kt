/*
 * Describes one course topic or linked resource and converts it to and from an Android Parcel.
 * writeToParcel and CourseTopicDataCreator.createFromParcel must agree field for field: strings,
 * then the topic id, then enums by name, the nested learner attributes written inline, and
 * booleans as 0 or 1 ints.
 */
package course.data

import android.os.Parcel
import android.os.Parcelable
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcePriority
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus

data class CourseTopicData(
    val topicImageUrl: String,
    val formattedName: String,
    val description: String,
    val topicId: Int,
    val topicName: String,
    var status: TopicStatus,
    val learnerAttributes: LearnerAttributesData,
    var isTopicSelected: Boolean,
    var isLinkedResource: Boolean,
    var linkedResourceUrl: String,
    var resourcePriority: ResourcePriority,
    var resourceImmutableId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicImageUrl)
        parcel.writeString(formattedName)
        parcel.writeString(description)
        parcel.writeInt(topicId)
        parcel.writeString(topicName)
        parcel.writeString(status.name)
        // Written inline without a null marker, so the reader calls LearnerAttributesData.CREATOR
        // directly at this same position.
        learnerAttributes.writeToParcel(parcel, 0)
        parcel.writeInt(if (isTopicSelected) 1 else 0)
        parcel.writeInt(if (isLinkedResource) 1 else 0)
        parcel.writeString(linkedResourceUrl)
        parcel.writeString(resourcePriority.name)
        parcel.writeString(resourceImmutableId)
    }

    override fun describeContents(): Int {
       return 0
    }

    class CourseTopicDataCreator: Parcelable.Creator<CourseTopicData> {
        override fun createFromParcel(parcel: Parcel): CourseTopicData {
            // Reads in exactly the write order; a null string fails the !! check and throws, and
            // an unknown enum name makes valueOf throw IllegalArgumentException.
            return CourseTopicData(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                TopicStatus.valueOf(parcel.readString()!!),
                LearnerAttributesData.CREATOR.createFromParcel(parcel),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0),
                parcel.readString()!!,
                ResourcePriority.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CourseTopicData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static Java field named CREATOR, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField final val CREATOR: Parcelable.Creator<CourseTopicData> = CourseTopicDataCreator()
    }
}
