/*
 * Builds an anchored tooltip in show and displays it in scheduleDismiss, which also posts its
 * dismissal two seconds later; show must come first, as scheduleDismiss does nothing while no
 * tooltip exists.
 */
package app.utils

import android.content.Context
import android.os.Handler
import android.view.View
import com.edplus.times.tables.R
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class TooltipHelper {

    internal var tooltip: Tooltip? = null
    private var mGravity = Tooltip.Gravity.BOTTOM
    private var mAutoDismiss = true

    class TooltipDismisser(private val tooltip: Tooltip) : Runnable {
        override fun run() {
            tooltip.dismiss()
        }
    }

    /**
     * Dismisses any earlier tooltip and builds the new one without displaying it; gravity and
     * autoDismiss are stored for scheduleDismiss.
     */
    fun show(context: Context, maxWidth: Int, view: View, text: String, autoDismiss: Boolean, gravity: Tooltip.Gravity = Tooltip.Gravity.TOP) {
        tooltip?.dismiss()
        val builder = Tooltip.Builder(context)
        builder.maxWidth(maxWidth)
        builder.styleId(R.style.ToolTipAltStyle)
        builder.arrow(true)
        builder.floatingAnimation(Tooltip.Animation.DEFAULT)
        builder.closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
        builder.overlay(false)

        mGravity = gravity
        mAutoDismiss = autoDismiss

        builder.anchor(view, 0, 0, false)
        builder.text(text)
        tooltip = builder.create()

    }

    fun scheduleDismiss(view: View?, handler: Handler) {
        tooltip?.let {
            it.show(view, mGravity, mAutoDismiss)
            // Closes the tooltip after two seconds
            val dismisser = TooltipDismisser(it)
            // The runnable holds this exact tooltip, so it still dismisses it even if show has
            // replaced the field meanwhile.
            handler.postDelayed(dismisser, 2000L)
        }
    }

}
