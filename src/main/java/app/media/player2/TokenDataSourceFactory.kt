package app.media.player2

import android.content.Context
import app.media.player.ExoPlayerController
import app.prefs.LockSettings
import i.f.a.b.k1.o
import i.f.a.b.k1.q
import i.f.a.b.k1.y_2

class TokenDataSourceFactory(
  context: Context,
  private val preferences: LockSettings,
) : ExoPlayerController(context) {
  
  /**
   * Builds the HTTP source with a bearer token taken from the lock settings.
   */
  override fun buildDataSourceFactory(context: Context, userAgent: String, bandwidth: y_2?): o {
    val defaultHttpDataSourceFactory = q(userAgent, bandwidth, 8000, 8000, true)
    val headerRequest = defaultHttpDataSourceFactory.a
    // authToken is read once here, so a later token change applies only to a factory built
    // afterwards.
    val headerValue = "Bearer ${preferences.authToken}"
    // The header edits hold the monitor of headerRequest, matching any other code that locks on
    // it.
    synchronized(headerRequest) {
      headerRequest.b = null
      headerRequest.a["Authorization"] = headerValue
    }
    return o(context, bandwidth, defaultHttpDataSourceFactory)
  }
}
