/*
 * Builds one AnswerRequest from a UserAnswers: AnswerRequestMapper creates the request from the
 * session, then the answered items are mapped and attached to that same request object.
 */
package app.data.mapper

import app.answer.model.UserAnswers
import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest

class  AnswerRequestMapper2: ListMapper<UserAnswers, AnswerRequest>() {

    val optionMapper: AnswerItemMapper = AnswerItemMapper()
    val answerMapper: AnswerRequestMapper = AnswerRequestMapper()

    override fun map(from: UserAnswers): AnswerRequest {
        val request = answerMapper.map(from.session)
        request.questionAnswers = optionMapper.mapAll(from.answeredItems)
        return request
    }
}
