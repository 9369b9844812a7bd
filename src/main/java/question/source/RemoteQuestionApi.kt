/*
 * Declares suspending network calls that send clap data, submit an answer and get back a Status,
 * and fetch one suggested question for a player, a user and a locale string.
 */
package question.source

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import com.sellenia.edlock.data.model.sources.network.clap.ClapResponse
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestion

interface RemoteQuestionApi {

    suspend fun sendClap(clapData: ClapData): ClapResponse
    suspend fun submitAnswer(answerRequest: AnswerRequest): Status
    suspend fun getSuggestedQuestion(playerId: String, userId: String, locale: String): SuggestedQuestion
}
