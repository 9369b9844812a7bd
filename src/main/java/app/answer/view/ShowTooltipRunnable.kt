/*
 * Shows the new-video tooltip at the AnswerView's horizontal centre, anchored to the alternative
 * question layout.
 */
package app.answer.view

import com.edplus.times.tables.R
import com.sellenia.edlock.component.widget.view.answer.AnswerView
import it.sephiroth.android.library.xtooltip.Tooltip

class ShowTooltipRunnable(private val view: AnswerView) : Runnable {
    override fun run() {
        val context = view.context
        val anchorX = view.width / 2
        val anchorY = view.binding.altQuestionLayout  // Anchor at the alt question layout
        val tooltipText = view.resources.getString(R.string.tooltip_newly_video)
        // Unlike the question tip, this call sets bottom gravity explicitly and keeps the tooltip
        // movable.
        view.disposableHolder.show(
            context,
            anchorX,
            anchorY,
            tooltipText,
            movable = true,
            gravity = Tooltip.Gravity.BOTTOM
        )
        // Dismissal is scheduled right after showing, tied to the root layout and the view's
        // handler.
        view.disposableHolder.scheduleDismiss(view.binding.answerRootLayout, view.handler)
    }
}
