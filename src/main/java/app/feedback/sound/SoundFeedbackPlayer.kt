/*
 * Plays a short acknowledgement tone for a right answer on the music stream. One generator is made
 * per instance and freed in onDestroy.
 */
package app.feedback.sound

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import app.feedback2.FeedbackPlayer

/** [FeedbackPlayer] on a tone of the device's speaker. */
class SoundFeedbackPlayer(context: Context) : FeedbackPlayer {

    /**
     * 80 is the volume on ToneGenerator's 0–100 scale.
     */
    private val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)

    override fun playCorrect() {
        tone.startTone(ToneGenerator.TONE_PROP_ACK)
    }

    override fun onDestroy() {
        // A released generator plays nothing, so playCorrect must not follow onDestroy.
        tone.release()
    }
}
