package app.data.model.question

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    // Deletes the media when their question is removed
    foreignKeys = [
        ForeignKey(
            entity = QuestionEntity::class,
            parentColumns = ["questionId"],
            childColumns = ["questionID"],
            onDelete = CASCADE
        )
    ],
    // Improves query performance
    indices = [Index(value = ["questionID"])]
)
/**
 * With a non-null id, insert 0 so Room generates the key. Relation lookups return media unsorted,
 * so sort by order.
 */
data class QuestionMediaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val mediaUrl: String,
    val mediaType: String,
    val questionID: Long,
    val order: Int,
    val totalClaps: Int
)
