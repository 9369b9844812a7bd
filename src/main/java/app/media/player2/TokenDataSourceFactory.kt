/*
 * Builds ExoPlayer data sources whose HTTP requests carry a bearer token taken from the lock
 * settings. It sets 8-second connect and read timeouts and allows cross-protocol redirects.
 */
package app.media.player2

import android.content.Context
import app.media.player.ExoPlayerController
import app.prefs.LockSettings
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener

class TokenDataSourceFactory(
  context: Context,
  private val preferences: LockSettings,
) : ExoPlayerController(context) {
  
  override fun buildDataSourceFactory(context: Context, userAgent: String, bandwidth: TransferListener?): DefaultDataSourceFactory {
    val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidth, 8000, 8000, true)
    val headerRequest = defaultHttpDataSourceFactory.defaultRequestProperties
    // The token is read each time a factory is built, so a changed token reaches only factories
    // built later.
    val headerValue = "Bearer ${preferences.authToken}"
    synchronized(headerRequest) {
      headerRequest.set("Authorization", headerValue)
    }
    return DefaultDataSourceFactory(context, bandwidth, defaultHttpDataSourceFactory)
  }
}
