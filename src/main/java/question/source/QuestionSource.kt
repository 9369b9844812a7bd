/*
 * Storage contract for questions and answer output: replacing and loading questions, changing a
 * question's order, and saving, reading and clearing answer output.
 */
package question.source

import app.answer.model.UserAnswers
import app.data.model.question.QuestionLocal

interface QuestionSource {

    suspend fun getQuestions(): List<UserAnswers>

    suspend fun saveQuestions(questions: List<QuestionLocal>)

    suspend fun saveOutput(output: UserAnswers)

    suspend fun deleteOutput()

    suspend fun updateQuestionOrder(questionId: Long)

    suspend fun loadQuestions(playerId: String, userId: String): QuestionLocal?

}
