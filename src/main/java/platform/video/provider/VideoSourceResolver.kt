package platform.video.provider

import android.content.Context
import app.domain.media.player.VideoPlayer
import app.rating.factory.RatingDetailFactory
import app.prefs.LockSettings
import app.local.content.video.provider.VideoProvider
import app.media.player2.TokenDataSourceFactory
import app.media.player2.YouTubePlayerController

class VideoSourceResolver(
    private val context: Context?,
    private val preferences: LockSettings
) : RatingDetailFactory {

    /**
     * Every provider is handled; None means no player, so callers must handle null.
     */
    override fun createDetailModel(videoProvider: VideoProvider): VideoPlayer? = when (videoProvider) {
        VideoProvider.Direct -> TokenDataSourceFactory(
            context,
            preferences
        )
        VideoProvider.YouTube -> YouTubePlayerController()
        VideoProvider.None -> null
    }
}
