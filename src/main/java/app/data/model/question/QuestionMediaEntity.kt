package app.data.model.question

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// The schema (app.db.schema.SchemaCallback) has no foreign key or index on question_id.
@Entity(tableName = "question_media")
/**
 * With a non-null id, insert 0 so Room generates the key. Relation lookups return media unsorted,
 * so sort by order.
 */
data class QuestionMediaEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val mediaId: Long,
    @ColumnInfo(name = "url") val mediaUrl: String,
    @ColumnInfo(name = "type") val mediaType: String,
    @ColumnInfo(name = "question_id") val questionId: Long,
    val order: Int,
    @ColumnInfo(name = "total_claps") val totalClaps: Int
)
