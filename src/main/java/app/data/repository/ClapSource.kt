package app.data.repository

import app.answer.model.UserAnswers
import app.ui.flow.SaveResult
import app.ui.quiz.Question
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import com.sellenia.edlock.data.model.sources.network.clap.ClapResponse

/**
 * Provides persistence for user generated claps and the aggregate results
 * tied to them.
 */
interface ClapSource {
    /** Returns the stored [UserAnswers] items. */
    suspend fun getClaps(): List<UserAnswers>

    /** Saves a single [quiz] result. */
    suspend fun saveClapSummary(quiz: Question?)

    /** Sends the clap [data] and returns the response. */
    suspend fun postClap(data: ClapData): ClapResponse

    /** Sends a clap and returns the resulting [Question]. */
    suspend fun sendClap(
        playerId: String,
        questionId: String,
        mediaId: String,
        option: Boolean,
        flag: Boolean
    ): Question

    /**
     * Computes result information for the given [answers].
     */
    suspend fun computeClapResult(answers: UserAnswers): SaveResult

    /**
     * Calculates aggregated results from the given [answers].
     */
    suspend fun computeClapTotal(answers: List<UserAnswers>): SaveResult
}
