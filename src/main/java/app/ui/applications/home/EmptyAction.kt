/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.ui.applications.home

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
