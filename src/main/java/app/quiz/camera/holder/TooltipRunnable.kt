/*
 * When run, builds and shows a tooltip for a video question holder. It stops the tooltip's
 * floating animation after two seconds, stores the tooltip on the holder and then calls onShown.
 */
package app.quiz.camera.holder

import android.view.View
import com.edplus.times.tables.R
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class TooltipRunnable(
    private val owner: VideoQuestionViewHolder,
    private val dismissOnTouch: Boolean,
    private val anchor: View,
    private val offsetX: Int,
    private val offsetY: Int,
    private val align: Int,
    private val parent: View,
    private val position: Tooltip.Gravity,
    private val onShown: () -> Unit
) : Runnable {
    override fun run() {
        val tooltip = Tooltip.Builder(
            owner.context
        ).apply {
            // Width is capped at a third of the card; for example, a 900 px root gives 300 px.
            maxWidth(owner.binding.root.width / 3)
            styleId(R.style.ToolTipAltStyle)
            arrow(true)
            floatingAnimation(Tooltip.Animation.DEFAULT)
            closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            overlay(dismissOnTouch)
            anchor(anchor, offsetX, offsetY, false)
            // align holds the string resource id that showTip passes as the text.
            text(align)
        }.create()
        tooltip.show(parent, position, false)
        // This is posted on the owner's handler, so clearing that handler's callbacks also drops
        // this cancel.
        owner.handler.postDelayed(
            {
                tooltip.floatingAnimator?.cancel()
            },
            2000
        )
        owner.tooltip = tooltip
        onShown()
    }
}
