/*
 * Shows a question as text, image, video or camera content; the media variants carry a URL and
 * alternative question text.
 */
package quiz.answer.model.item

import com.edplus.times.tables.R

sealed class QuestionView {
    /**
     * Text colour defaults to the theme blue resource and can be reassigned.
     */
    data class QuestionTextView(
        val question: String,
        var textColor: Int = R.color.colorThemeBlue
    ) : QuestionView()

    data class QuestionImageView(
        val url: String,
        val altQuestion: String,
        val id: Long?
    ) : QuestionView()

    data class QuestionVideoView(
        val url: String,
        val altQuestion: String,
        var isPlay: Boolean = false,
        val id: Long? = null,
        val totalCount: Int = 0
    ) : QuestionView()


    /**
     * The url starts empty and is mutable; fileName is required.
     */
    data class QuestionCameraView(
        var url: String = "",
        val altQuestion: String,
        var isPlay: Boolean = false,
        var fileName: String
    ) : QuestionView()
}
