package app.coroutine

import kotlinx.coroutines.Job

/**
 * Implementations return the launched Job so callers can cancel or join it.
 */
interface CoroutineLauncher {
    /**
     * Launches new coroutine.
     * [isSupervised] is `true` if all children coroutines should be supervised, i.e. their failure will not cancel subsequent siblings.
     */
    fun launch(isSupervised: Boolean = false, block: Block): Job
}
