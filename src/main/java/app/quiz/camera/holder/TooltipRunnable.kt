package app.quiz.camera.holder

import android.view.View
import com.edplus.times.tables.R

/**
 * Posted by showTip. Builds and shows the tooltip, stores it on the owner, then calls onShown.
 */
class TooltipRunnable(
    private val owner: VideoQuestionViewHolder,
    private val dismissOnTouch: Boolean,
    private val anchor: View,
    private val offsetX: Int,
    private val offsetY: Int,
    private val align: Int,
    private val parent: View,
    private val position: z.a.a.a.a.f.c,
    private val onShown: () -> Unit
) : Runnable {
    override fun run() {
        val tooltip = z.a.a.a.a.f.b(
            owner.context
        ).apply {
            // A third of the row width, e.g. 900 px gives 300.
            d(owner.binding.root.width / 3)
            e(R.style.ToolTipAltStyle)
            j = true
            i = z.a.a.a.a.f.a.d
            b(z.a.a.a.a.c.c)
            h = dismissOnTouch
            a(anchor, offsetX, offsetY, false)
            f(align)
        }.c()
        tooltip.g(parent, position, false)
        // Posted on the owner's handler, so clearing that handler also drops this 2 s cancel.
        owner.handler.postDelayed(
            {
                tooltip.x?.cancel()
            },
            2000
        )
        owner.tooltip = tooltip
        onShown()
    }
}
