/*
 * Sends claps, answers and suggested-question requests through EngagementApi and turns failures
 * into exceptions. Clap and suggestion responses are checked on their status field by
 * BaseRepository's throwIfFailed. Answer submission checks the raw HTTP response instead.
 */
package app.question.network

import app.data.base.BaseRepository
import i.a.a.l.error.BadRequestException
import app.network.api2.EngagementApi
import question.source.RemoteQuestionApi
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import com.sellenia.edlock.data.model.sources.network.clap.ClapResponse
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestion
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestionRequest

class QuestionNetwork(
    private val service: EngagementApi
) : BaseRepository(), RemoteQuestionApi {

    override suspend fun sendClap(clapData: ClapData): ClapResponse {
        // apply returns the same response object after throwIfFailed has run on its status.
        return service.addMediaClaps(clapData).apply {
            throwIfFailed(status)
        }
    }

    override suspend fun submitAnswer(answerRequest: AnswerRequest): Status {
        val response = service.submitAnswers(answerRequest)
        // A response outside the 2xx range throws BadRequestException with the error body text,
        // which may be null. On success the body is ignored and a SUCCESS Status is built locally.
        if (!response.isSuccessful) {
            throw BadRequestException(response.errorBody()?.string())
        }
        return Status(Status.ResponseStatus.SUCCESS)
    }

    override suspend fun getSuggestedQuestion(
        userId: String,
        playerId: String,
        playerLanguage: String
    ): SuggestedQuestion {
        return service.getSuggestedQuestions(
            SuggestedQuestionRequest(
                userId,
                playerId,
                playerLanguage
            )
        ).apply {
            throwIfFailed(status)
        }
    }
}
