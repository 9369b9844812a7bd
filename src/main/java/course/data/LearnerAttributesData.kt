/*
 * Carries a learner's progress and per-state counts, with zero or false defaults, and parcels them
 * as five ints in declaration order.
 */
package course.data

import android.os.Parcel
import android.os.Parcelable

data class LearnerAttributesData(
    val progress: Int = 0,
    val mastered: Boolean = false,
    val masteredCount: Int = 0,
    val learningCount: Int = 0,
    val notStartedCount: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progress)
        // The boolean is stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (mastered) 1 else 0)
        parcel.writeInt(masteredCount)
        parcel.writeInt(learningCount)
        parcel.writeInt(notStartedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class LearnerAttributesDataCreator : Parcelable.Creator<LearnerAttributesData> {
        /**
         * Reads the ints back in the write order, so reordering either side silently swaps counts.
         */
        override fun createFromParcel(parcel: Parcel) = LearnerAttributesData(parcel.readInt(), (parcel.readInt()!=0), parcel.readInt(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<LearnerAttributesData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<LearnerAttributesData> = LearnerAttributesDataCreator()
    }
}
