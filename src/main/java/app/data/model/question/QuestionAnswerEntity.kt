package app.data.model.question

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    // Deletes the answers when their question is removed
    foreignKeys = [ForeignKey(entity = QuestionEntity::class, parentColumns = ["questionId"], childColumns = ["questionID"], onDelete = CASCADE)],
    // Improves query performance
    indices = [Index(value = ["questionID"])]
)
/**
 * A null id lets Room generate the key on insert, and questionID must match an existing question.
 */
data class QuestionAnswerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val answerIndex: Int,
    val questionID: Long,
    val answerText: String,
    val correct: Boolean
)
