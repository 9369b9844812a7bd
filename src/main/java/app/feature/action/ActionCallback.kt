/*
 * Wraps one action that a caller can run later with no arguments.
 */
package app.feature.action

interface ActionCallback {
    fun execute()
}
