package app.quiz.welcome

import z.a.a.a.a.f

class AnimatorCancelRunnable(private val owner: f) : Runnable {
    override fun run() {
        // Nothing happens when owner.x is null at run time.
        owner.x?.cancel()
    }
}
