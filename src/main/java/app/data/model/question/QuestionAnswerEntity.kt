package app.data.model.question

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// The schema (app.db.schema.SchemaCallback) has no foreign key or index on question_id.
@Entity(tableName = "answer")
/**
 * A null id lets Room generate the key on insert; questionId names the question it belongs to.
 */
data class QuestionAnswerEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val answerId: Long?,
    @ColumnInfo(name = "index") val answerIndex: Int,
    @ColumnInfo(name = "question_id") val questionId: Long,
    @ColumnInfo(name = "text") val answerText: String,
    val correct: Boolean
)
