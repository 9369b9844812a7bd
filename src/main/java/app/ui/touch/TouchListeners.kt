/*
 * Declares an empty class with an empty companion object and no state or behavior.
 */
package app.ui.touch

class TouchListeners {
    companion object
}
