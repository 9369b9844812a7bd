/*
 * Drives an embedded YouTube player for the quiz view. It holds a video URL until the player
 * reports ready, and forwards player errors and state changes to the registered QuizControls.
 * attachView and detachView register this listener only on YouTubePlayerView instances. A
 * successful unlock pauses playback and a failed one resumes it.
 */
package app.media.player2

import android.view.View
import app.media.player.QuizControls
import app.media.player.QuizView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerController : AbstractYouTubePlayerListener(), QuizView {

  private var stateListener: QuizControls? = null
  private var youTubePlayer: YouTubePlayer? = null
  private var ready: Boolean = false
  private var videoUrl: String = ""

  override fun setControls(stateListener: QuizControls) {
    this.stateListener = stateListener
  }

  override fun showHint() {
  }

  override fun showMessage(url: String) {
    // The URL is stored even before the player is ready so that onReady can load it; once ready,
    // it loads from 0 seconds.
    videoUrl = url
    if (ready) youTubePlayer?.loadVideo(url, 0f)
  }

  override fun updateStatus(url: String, play: Boolean) {
    showMessage(url)
    // Does nothing before onReady, because the player is still null.
    if (play) youTubePlayer?.play()
  }

  override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    // Any player error is reported to the controls as a submit.
    stateListener?.onSubmit()
  }

  override fun onUnlockFailed() {
    youTubePlayer?.play()
  }

  override fun onUnlockSuccess() {
    youTubePlayer?.pause()
  }

  override fun attachView(view: View) {
    if (view is YouTubePlayerView) {
      view.addYouTubePlayerListener(this)
    }
  }

  override fun detachView(view: View) {
    if (view is YouTubePlayerView) {
      view.removeYouTubePlayerListener(this)
    }
  }

  override fun onReady(youTubePlayer: YouTubePlayer) {
    // A URL queued before ready is loaded here, once, before the player is stored and ready is
    // set.
    if (!videoUrl.isBlank()) {
      youTubePlayer.loadVideo(videoUrl, 0f)
    }
    this.youTubePlayer = youTubePlayer
    ready = true
  }

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
    // player states are matched by their position in the state enum
    when (state.ordinal) {
      2 -> stateListener?.onComplete()
      3 -> stateListener?.onRetry()
      4 -> stateListener?.onSkip()
      5 -> stateListener?.onCancel()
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
