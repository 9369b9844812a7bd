/*
 * Declares POST endpoints for suggested questions, answer submission and media claps, each sending
 * its request object as the converted body.
 */
package app.network.api2

import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import com.sellenia.edlock.data.model.sources.network.clap.ClapResponse
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestion
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestionRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EngagementApi {

     @POST("getSuggestedQuestions")
    suspend fun getSuggestedQuestions(@Body requestBody: SuggestedQuestionRequest): SuggestedQuestion

     /**
      * Returning Response<ResponseBody> leaves the reply unparsed and keeps error statuses from
      * throwing, so the caller decides what counts as success.
      */
     @POST("answers")
    suspend fun submitAnswers(@Body requestBody: AnswerRequest): Response<ResponseBody>

     @POST("addMediaClaps")
    suspend fun addMediaClaps(@Body requestBody: ClapData): ClapResponse
}
