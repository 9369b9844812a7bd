/*
 * On a click, starts recognition only when the owner's controller is idle (DEFAULT or END), so
 * repeated taps while listening do nothing.
 */
package app.speech.ui

import android.view.View
import app.ui.flow.SessionPhase

class SpeechButtonClickListener(private val owner: SpeechInputView ) : View.OnClickListener {

    override fun onClick(v: View) {
        val speech = owner.speech

        if (speech.state == SessionPhase.DEFAULT || speech.state == SessionPhase.END) {
            speech.run {
                try {
                    recognizer.value.startListening(buildRecognizerIntent())
                    setState(SessionPhase.START)
                }
                catch (e: Exception) {
                    // Any exception from starting recognition is reported as error -1, and the
                    // phase stays unchanged.
                    speech.onError(-1)
                }
            }
        }
    }
}
