/*
 * Chooses the player for a video provider: EDPLUS gets a TokenDataSourceFactory built from the
 * context and lock settings, and YOUTUBE gets a YouTubePlayerController. UNEXPECTED yields null,
 * and each call creates a new instance.
 */
package platform.video.provider

import android.content.Context
import app.media.player.QuizView as VideoPlayer
import app.rating.factory.RatingDetailFactory
import app.prefs.LockSettings
import app.ui.media.MediaProvider as VideoProvider
import app.media.player2.TokenDataSourceFactory
import app.media.player2.YouTubePlayerController

class VideoSourceResolver(
    private val context: Context,
    private val preferences: LockSettings
) : RatingDetailFactory {

    /**
     * Every provider is handled; UNEXPECTED means no player, so callers must handle null.
     */
    override fun createDetailModel(videoProvider: VideoProvider): VideoPlayer? = when (videoProvider) {
        VideoProvider.EDPLUS -> TokenDataSourceFactory(
            context,
            preferences
        )
        VideoProvider.YOUTUBE -> YouTubePlayerController()
        VideoProvider.UNEXPECTED -> null
    }
}
