package app.feedback2

import android.content.Context
import app.feedback.sound.SoundFeedbackPlayer
import app.prefs.settings.SettingsSource

/**
 * Gives the clap sound's player while the sound setting is on, and none while it is off.
 * Written from its callers (ClapHandler, VideoFragment, VideoQuestionViewHolder).
 */
class FeedbackSettingsObserver(private val context: Context, private val settings: SettingsSource) {

    private val player by lazy { SoundFeedbackPlayer(context) }

    val feedbackPlayer: FeedbackPlayer?
        get() = if (settings.isSoundEnabled) player else null
}
