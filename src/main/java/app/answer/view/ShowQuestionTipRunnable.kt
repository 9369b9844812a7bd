/*
 * Shows a movable tooltip with the video-question tip, anchored to the question area, then
 * schedules its dismissal on the view's handler.
 */
package app.answer.view

import com.edplus.times.tables.R
import com.sellenia.edlock.component.widget.view.answer.AnswerView

class ShowQuestionTipRunnable(private val view: AnswerView) : Runnable {
    override fun run() {
        val context = view.context
        // Centres the tooltip horizontally; a 1080-pixel-wide view gives x = 540.
        val anchorX = view.width / 2
        val anchorY = view.binding.altQuestionLayout // Tooltip anchored to the question area
        val tooltipText = view.resources.getString(R.string.video_question_tip)
        view.disposableHolder.show(context, anchorX, anchorY, tooltipText, movable = true)
        view.disposableHolder.scheduleDismiss(view.binding.answerRootLayout, view.handler)
    }
}
