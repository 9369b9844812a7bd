package app.media.player2

import android.view.View
import app.media.player.QuizControls
import app.media.player.QuizView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import i.b.a.a.b.d
import i.b.a.a.b.e
import i.b.a.a.b.f
import i.b.a.a.b.h.a

class YouTubePlayerController : a(), QuizView {

  private var stateListener: QuizControls? = null
  private var youTubePlayer: f? = null
  private var ready: Boolean = false
  private var videoUrl: String = ""

  override fun setControls(stateListener: QuizControls) {
    this.stateListener = stateListener
  }

  override fun showHint() {
  }

  override fun showMessage(url: String) {
    videoUrl = url
    if (ready) youTubePlayer?.h(url, 0f)
  }

  override fun updateStatus(url: String, play: Boolean) {
    showMessage(url)
    if (play) youTubePlayer?.c()
  }

  override fun r(youTubePlayer: f, error: d) {
    stateListener?.onSubmit()
  }

  override fun onUnlockFailed() {
    youTubePlayer?.c()
  }

  override fun onUnlockSuccess() {
    youTubePlayer?.b()
  }

  /**
   * Only a YouTubePlayerView registers this listener, and detachView needs the same view to remove
   * it.
   */
  override fun attachView(view: View) {
    if (view is YouTubePlayerView) {
      view.f_3.`getYouTubePlayer$core_release`().e(this)
    }
  }

  override fun detachView(view: View) {
    if (view is YouTubePlayerView) {
      view.f_3.`getYouTubePlayer$core_release`().f(this)
    }
  }

  /**
   * A URL stored by showMessage before the player was ready is loaded now. Before ready is set,
   * showMessage only records it.
   */
  override fun k(youTubePlayer: f) {
    if (!videoUrl.isBlank()) {
      youTubePlayer.h(videoUrl, 0f)
    }
    this.youTubePlayer = youTubePlayer
    ready = true
  }

  override fun i(youTubePlayer: f, state: e) {
    // player states are matched by their position in the state enum
    when (state.ordinal) {
      // Reordering the state enum changes which callback fires here. Other ordinals are dropped.
      2 -> stateListener?.onComplete()
      3 -> stateListener?.onPlaying()
      4 -> stateListener?.onPaused()
      5 -> stateListener?.onBuffering()
      else -> "ignored $state"
    }
  }

  override fun refresh() {
  }

  override fun onPause() {
  }

  override fun onResume() {
  }

  override fun onStart() {
  }

  override fun onStop() {
  }
  
  
}
