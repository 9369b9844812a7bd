package app.utils

import android.content.Context
import android.os.Handler
import android.view.View
import com.edplus.times.tables.R
import z.a.a.a.a.f

class TooltipHelper {

    internal var tooltip: f? = null
    private var mGravity = f.c.BOTTOM
    private var mAutoDismiss = true

    /**
     * Holds the tooltip given when it was posted, so a later show does not change which one it
     * acts on.
     */
    class TooltipDismisser(private val tooltip: f) : Runnable {
        override fun run() {
            tooltip.x?.cancel()
        }
    }

    fun show(context: Context, layoutResId: Int, view: View, text: String, autoDismiss: Boolean, gravity: f.c = f.c.TOP) {
        tooltip?.b()
        val builder = f.b(context)
        builder.e = layoutResId
        builder.e(R.style.ToolTipAltStyle)
        builder.j = true
        builder.i = f.a.d
        builder.b(z.a.a.a.a.c.c)
        builder.h = false

        // These are kept for scheduleDismiss, which applies them.
        mGravity = gravity
        mAutoDismiss = autoDismiss

        builder.a(view, 0, 0, false)
        builder.c_3 = text
        tooltip = builder.c()

    }

    /**
     * Does nothing if no tooltip has been built. Each call posts another delayed runnable.
     */
    fun scheduleDismiss(view: View?, handler: Handler) {
        tooltip?.let {
            it.g(view, mGravity, mAutoDismiss)
            // Stops the tooltip's animation after two seconds
            val dismisser = TooltipDismisser(it)
            handler.postDelayed(dismisser, 2000L)
        }
    }

}
