package app.quiz.welcome

import it.sephiroth.android.library.xtooltip.Tooltip

class AnimatorCancelRunnable(private val owner: Tooltip) : Runnable {
    override fun run() {
        // Closes the tooltip (the stand-in Tooltip has no floating animator to stop).
        owner.dismiss()
    }
}
