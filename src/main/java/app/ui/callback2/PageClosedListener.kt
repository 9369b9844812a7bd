/*
 * Declares a single callback, onPageClosed, for an implementer to receive page closure.
 */
package app.ui.callback2

interface PageClosedListener {
    fun onPageClosed()
}
