/*
 * Implements QuestionSource by writing each question across three DAOs (questionDao,
 * questionAnswersDao, questionMediaDao) and keeping answer output in answerSessionDao and
 * answeredItem. saveQuestions empties all three question stores first, so each call replaces the
 * stored set. Image media of each saved question is also prefetched through Picasso.
 */
package app.question.network

import app.ui.quiz.MediaType
import app.answer.model.UserAnswers
import app.data.model.question.QuestionLocal
import app.answer.data.SyncQueue
import app.answer.data.SyncRemote
import app.data.local.dao.UploadApi
import app.data.local.dao.UploadBatchSender
import app.data.local.dao.UploadQueue
import question.source.QuestionSource
import com.squareup.picasso.Picasso
import java.util.Locale

class QuestionDatabase(private val questionDao: UploadApi,
                       private val questionAnswersDao: UploadBatchSender,
                       private val questionMediaDao: UploadQueue,
                       private val answerSessionDao: SyncRemote,
                       private val answeredItem: SyncQueue) : QuestionSource {



    override suspend fun getQuestions(): List<UserAnswers> {
        return answerSessionDao.loadPending()
    }

    override suspend fun saveQuestions(questions: List<QuestionLocal>) {
        // The stores are cleared before any insert, so an empty list leaves no questions stored.
        questionAnswersDao.clearBatches()
        questionMediaDao.clearItems()
        questionDao.clearUploads()

        for (question in questions) {
            saveQuestion(question)
        }
    }

    override suspend fun saveOutput(output: UserAnswers) {
        answerSessionDao.markSynced(output.session);
        answeredItem.enqueue(output.answeredItems)
    }

    override suspend fun deleteOutput() {
        answeredItem.clearQueue()
        answerSessionDao.clearPending()
    }

    override suspend fun updateQuestionOrder(questionId: Long) {
        var count = questionDao.countUploads()
        // A null from countUploads is treated as 0, so the question gets order 1; a count of 5
        // gives order 6.
        if(count == null) count = 0
        questionDao.updateUpload(count+1, questionId)
    }

    override suspend fun loadQuestions(gameId: String, playerId: String): QuestionLocal? {
        val question = questionDao.requestUpload(playerId, gameId)
        // keep at most four answers
        if (question != null) {
            // take(4) returns the whole list when it has four or fewer answers; a list of 6 keeps
            // its first 4.
            question.answerList = question.answerList.take(4)
        }
        return question
    }

    /**
     * Answers and media are written before the question row; prefetching starts last and is not
     * awaited.
     */
    private suspend fun saveQuestion(question: QuestionLocal) {
        questionAnswersDao.sendBatch(question.answerList)
        questionMediaDao.saveItems(question.mediaList)
        questionDao.storeUpload(question.question)
        cacheMediaItems(question = question)
    }

    private fun cacheMediaItems(question: QuestionLocal) {
        for(mediaItem in question.mediaList) {
            // Upper-casing with Locale.ROOT makes "image" and "Image" both match IMAGE; an unknown
            // value makes valueOf throw, becomes UNSUPPORTED, and is skipped.
            val mediaType = try { MediaType.valueOf(mediaItem.mediaType.toUpperCase(Locale.ROOT)) } catch (ex: Exception) { MediaType.UNSUPPORTED }
            if(mediaType == MediaType.IMAGE) {
                // fetch only warms Picasso's cache, nothing is displayed
                val imageCaller = Picasso.get().load(mediaItem.mediaUrl)
                imageCaller.fetch(ImageLoadCallback(mediaItem))
            }
        }
    }

}
