package app.data.model.question

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.sellenia.edlock.data.model.sources.network.question.InputType

/**
 * The unique index on order means no two rows may share an order value, so an insert or update
 * that repeats one hits a constraint conflict, handled by whatever conflict strategy the write
 * uses.
 */
@Entity(tableName = "question", indices = [Index(value = ["order"], unique = true)])
data class QuestionEntity (
    @PrimaryKey @ColumnInfo(name = "question_id") val questionId: Long,
    @ColumnInfo(name = "previous_results") val previousResults: String,
    @ColumnInfo(name = "set") val questionSet: String,
    val hint: String,
    @ColumnInfo(name = "text") val questionText: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "player_id") val playerId: String,
    var order: Int,
    @ColumnInfo(name = "immutable_id") val immutableId: String,
    @ColumnInfo(name = "voice_language") val voiceLanguage: String,
    @ColumnInfo(name = "available_inputs") var availableInputs: List<InputType>?,
    @ColumnInfo(name = "voice_attempts") var voiceAttempts: Int?
)
