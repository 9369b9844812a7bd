/*
 * Returns a new SpeechController bound to the stored Context on each call.
 */
package app.answer.view

import android.content.Context
import app.speech.SpeechController

class IntentProviderFactory(private  val context: Context) : () -> SpeechController {
    override fun invoke(): SpeechController {
        return SpeechController(context)
    }
}
