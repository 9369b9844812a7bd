/*
 * Declares one callback for a class to hear that it was dismissed.
 */
package app.dialog

interface Closable {
    fun onDismissed()
}
