/*
 * Receives the result of a Picasso image fetch for one question media entity; success does
 * nothing.
 */
package app.question.network

import app.data.model.question.QuestionMediaEntity
import com.squareup.picasso.Callback

class ImageLoadCallback(private val question: QuestionMediaEntity) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception) {
        question.toString()
    }

}
