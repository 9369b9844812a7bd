/*
 * Wraps the platform speech recognizer, registered as its own listener, and turns the recognizer's
 * events into calls on an optional callback. The recognizer is created on first access and is
 * started with the intent from buildRecognizerIntent. A final result or an error first sets the
 * phase to END, which reports it through onStateChanged, and only then delivers the answers or a
 * mapped error category. With no callback set, events still update the phase but go nowhere.
 */
package app.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.ui.flow.SessionPhase
import i.a.a.l.error.ErrorCategory

/** The platform speech recognizer, reporting its results and state to [callback]. */
class SpeechController(private val context: Context) : RecognitionListener {

    /**
     * Created on the first read of value rather than at construction, with this object attached as
     * the listener before anyone can start it.
     */
    val recognizer: Lazy<SpeechRecognizer> = lazy {
        SpeechRecognizer.createSpeechRecognizer(context).also { it.setRecognitionListener(this) }
    }

    /**
     * The value is copied into the intent when buildRecognizerIntent runs, so it must be set
     * before that call.
     */
    var language: String = ""

    var callback: SpeechCallback? = null

    val state: SessionPhase get() = phase

    private var phase = SessionPhase.DEFAULT

    /**
     * The phase is stored before the callback hears of it, so the callback can read state and get
     * the new value.
     */
    fun setState(state: SessionPhase) {
        phase = state
        callback?.onStateChanged(state)
    }

    fun buildRecognizerIntent(): Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

    override fun onReadyForSpeech(params: Bundle?) {
        callback?.onReady()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // Only the first candidate is reported. A null bundle, a missing list or an empty list
        // reports nothing.
        partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            ?.let { callback?.onPartialResult(it) }
    }

    override fun onResults(results: Bundle?) {
        setState(SessionPhase.END)
        // A null bundle or a missing list becomes an empty list, so onResults always receives a
        // non-null list.
        callback?.onResults(results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty())
    }

    override fun onError(error: Int) {
        setState(SessionPhase.END)
        callback?.onError(
            when (error) {
                SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> ErrorCategory.NETWORK
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> ErrorCategory.RECORD_TIMEOUT
                SpeechRecognizer.ERROR_NO_MATCH -> ErrorCategory.RECORD_NO_MATCH
                SpeechRecognizer.ERROR_CLIENT -> ErrorCategory.CLIENT
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> ErrorCategory.PERMISSION_DENIED
                else -> ErrorCategory.UNEXPECTED
            }
        )
    }

    /**
     * These recognizer events are ignored. Only readiness, partial results, final results and
     * errors reach the callback.
     */
    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
