package app.data.model.question

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sellenia.edlock.data.model.sources.network.question.InputType

/**
 * questionId is supplied by the caller, not generated, and availableInputs needs a registered type
 * converter.
 */
@Entity
data class QuestionEntity (
    @PrimaryKey val questionId: Long,
    val previousResults: String,
    val questionSet: String,
    val hint: String,
    val questionText: String,
    val userId: String,
    val playerID: String,
    var order: Int,
    val immutableID: String,
    val voiceLanguage: String,
    var availableInputs: List<InputType>?,
    var voiceAttempts: Int?
)
