/*
 * Uploads a file with the session token and a new Meta, then adds it as a video to the current
 * question's media. Loading is turned on at entry and off both when the upload call throws, which
 * is rethrown, and after the response is checked. An unsuccessful response throws MessageException
 * after the question has already been updated.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import app.config.meta.Meta
import i.a.a.l.error.MessageException
import quiz.answer.model.item.QuestionView
import java.io.File

suspend fun BaseQuizQuestionViewModel.uploadFile(file: File) {
    setLoading(true)
    val statusResponse = try {
        val token = authRepository.getSessionToken()
        resultRepository.uploadFile(token, file, Meta())
    } catch (e: Exception) {
        setLoading(false)
        throw e
    }
    val questionView = currentQuestion
    if (questionView != null) {
        // The media is edited as a mutable copy and assigned back to questionMedia before
        // publishQuestion sends the question out.
        val mediaList = questionView.questionMedia.toMutableList()
        val mediaPath = Uri.fromFile(file).toString()
        // The uploaded file is shown first in the question's media
        QuestionView.QuestionVideoView(mediaPath, questionView.questionText).let { mediaList.add(0, it) }
        questionView.questionMedia = mediaList
        publishQuestion(questionView)
    }
    val user = FirebaseAuth.getInstance().currentUser
    // True only for a signed-in user who is not anonymous; no user gives false.
    loadingEvent.value = user != null && !user.isAnonymous
    if (statusResponse.isSuccessful) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // The opposite check: true only when a current user exists and is anonymous.
        navigationEvent.value = firebaseUser != null && firebaseUser.isAnonymous
        setLoading(false)
    } else {
        setLoading(false)
        throw MessageException("Something went wrong when we were trying to upload. Please try to submit again.")
    }
}
