/*
 * Callbacks for listening starting and ending, and for a hint appearing or disappearing.
 */
package app.camera.state

interface SpeechUiCallback {
    fun onListeningStart()
    fun onListeningEnd()
    fun onHintShown()
    fun onHintHidden()
}
