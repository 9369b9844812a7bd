package app.speech

import app.ui.flow.SessionPhase
import i.a.a.l.error.ErrorCategory

/** What [SpeechController] reports to the speech input view. */
interface SpeechCallback {
    fun onReady()
    fun onStateChanged(state: SessionPhase)
    fun onPartialResult(result: String)
    fun onResults(answers: List<String>)
    fun onError(error: ErrorCategory)
}
