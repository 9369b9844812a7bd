/*
 * Wraps one ExoPlayer instance behind the QuizView interface. Lifecycle calls create, stop,
 * restore and release the player, and updateStatus turns a URL into a DASH, SmoothStreaming, HLS
 * or progressive media source and prepares it. The controller also listens to its own player: it
 * turns playback states into QuizControls callbacks, and it reports errors to Firebase Crashlytics
 * before calling the listener's onSubmit. currentUrl and paused are the shared state: currentUrl
 * lets onResume re-prepare the last stream, and paused keeps the next showMessage from
 * auto-playing. onStart must run before anything plays, because every player call is skipped while
 * player is null.
 */
package app.media.player

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import com.edplus.times.tables.R
import com.sellenia.edlock.App
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.prefs.settings.SettingsSource
import app.prefs.settings.SettingsStore
import app.utils.UserAgent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * buildDataSourceFactory is declared open so a subclass can change how media bytes are fetched.
 */
@Suppress("DEPRECATION")
open class ExoPlayerController(private val context: Context) : QuizView, Player.EventListener {

    /**
     * The settings store is built on first read, which happens in showMessage, and uses the App
     * singleton rather than the constructor context.
     */
    private val analyticsLazy: Lazy<SettingsSource> = lazy { SettingsStore(App.instance) }
    /**
     * Each data source factory built in updateStatus reports its transfers to this meter.
     */
    private val transferListener: DefaultBandwidthMeter

    init {
        val builder = DefaultBandwidthMeter.Builder(context)
        transferListener = builder.build()
    }

    /**
     * Null before onStart and after onStop; every use is null-guarded, so calls made in between do
     * nothing to playback.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Set by onPause and cleared by onResume or by the next showMessage, which then skips
     * auto-play once.
     */
    private var paused: Boolean = false

    /**
     * Last PlayerView bound in detachView, kept so onResume can bind it again and detachView can
     * unbind it before binding another.
     */
    private var playerView: View? = null

    private lateinit var rendererFactory: RenderersFactory

    private var stateListener: QuizControls? = null

    private lateinit var trackSelector: TrackSelector

    private lateinit var loadControl: LoadControl

    /**
     * Last URL given to updateStatus, stored even when player is null; empty means onResume has
     * nothing to restore.
     */
    private var currentUrl = ""

    /**
     * Stops without releasing: playWhenReady is cleared so nothing restarts, then stop drops the
     * loaded media; onPause relies on this.
     */
    override fun onUnlockSuccess() {
        player?.also {
            it.playWhenReady = false
            it.stop()
        }
    }

    /**
     * Restarts the current window from 0 ms and sets it to play.
     */
    override fun onUnlockFailed() {
        player?.also {
            it.seekTo(it.currentWindowIndex, 0L)
            it.playWhenReady = true
        }
    }

    /**
     * The HTTP factory uses 8000 ms connect and read timeouts and follows redirects between http
     * and https. Wrapping it in DefaultDataSourceFactory lets non-HTTP URIs such as local files
     * load too.
     */
    open fun buildDataSourceFactory(context: Context, userAgent: String, transferListener: TransferListener?): DefaultDataSourceFactory {
        val httpDataSource = DefaultHttpDataSourceFactory(userAgent, transferListener, 8000, 8000, true)
        return DefaultDataSourceFactory(context, transferListener, httpDataSource)
    }

    /**
     * Clearing the URL means a later onResume re-prepares nothing; the player itself is left as it
     * is.
     */
    override fun showHint() {
        currentUrl = ""
    }

    /**
     * The message is added as a Crashlytics log line only when it is non-null and non-empty; the
     * exception is always recorded.
     */
    private fun logError(message: String?, throwable: Throwable) {
        if (!message.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Example: after onPause, the first showMessage prepares its URL paused even if auto-play is
     * on, and later calls follow the setting.
     */
    override fun showMessage(url: String) {
        val autoPlay = if (paused) {
            paused = false
            false
        } else {
            analyticsLazy.value.isAutoPlay
        }
        updateStatus(url, autoPlay)
    }

    /**
     * Types follow ExoPlaybackException: 0 source, 1 renderer, 2 unexpected, 3 remote, 4 out of
     * memory. Each branch logs with currentUrl, and onSubmit is called after every error,
     * including unmatched types.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        // error.type holds the error type, error.cause its cause
        val type = error.type
        when (type) {
            0 -> {
                Assertions.checkState(type == 0)
                val cause = error.cause
                Assertions.checkNotNull(cause)
                // HTTP data source failures are not sent to Crashlytics; any other IOException is
                // logged with the URL.
                if ((cause as IOException) !is HttpDataSource.HttpDataSourceException) {
                    val url = currentUrl
                    Assertions.checkState(error.type == 0)
                    val sourceException = error.cause
                    Assertions.checkNotNull(sourceException)
                    logError(url, sourceException as IOException)
                }
            }
            1 -> {
                Assertions.checkState(type == 1)
                val cause = error.cause
                Assertions.checkNotNull(cause)
                val exception = cause as Exception
                // Decoder setup failures get a localized reason placed before the URL: the decoder
                // query failed, a secure decoder was needed, or no decoder exists for the MIME
                // type.
                if (exception is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val errorMessage = if (exception.cause is MediaCodecUtil.DecoderQueryException) {
                        context.getString(R.string.error_querying_decoders)
                    } else if (exception.secureDecoderRequired) {
                        context.getString(R.string.error_no_secure_decoder, exception.mimeType)
                    } else {
                        context.getString(R.string.error_no_decoder, exception.mimeType)
                    }
                    val message = currentUrl
                    logError("$errorMessage $message", exception)
                } else {
                    logError(currentUrl, exception)
                }
            }
            2 -> {
                Assertions.checkState(type == 2)
                val cause = error.cause
                Assertions.checkNotNull(cause)
                val url = currentUrl
                logError(url, cause as RuntimeException)
            }
            // No typed cause is read here; fillInStackTrace refreshes the stack and returns the
            // exception itself for logging.
            3 -> {
                logError(currentUrl, error.fillInStackTrace())
            }
            4 -> {
                logError(currentUrl, error.fillInStackTrace())
            }
        }
        stateListener?.onSubmit()
    }

    /**
     * Unbinds the player from a PlayerView; other view types are ignored.
     */
    override fun attachView(view: View) {
        if (view is PlayerView) {
            if (view.player != null) {
                view.player = null
            }
        }
    }

    override fun detachView(view: View) {
        // The previously stored view is unbound first so the player is never left bound to two
        // views.
        playerView?.let(::attachView)
        if (view is PlayerView) {
            playerView = view
            view.player = player
        }
    }

    /**
     * paused is set before stopping so the next showMessage won't auto-play.
     */
    override fun onPause() {
        paused = true
        onUnlockSuccess()
    }

    override fun onResume() {
        // Stopping first drops any earlier media. The last URL is then prepared paused and the
        // stored view is bound again. With an empty URL the player stays stopped.
        player?.stop()
        if (currentUrl.isNotEmpty()) {
            updateStatus(currentUrl, false)
            playerView?.let(::detachView)
        }
        // Cleared only after re-preparing, so a showMessage after resume follows the auto-play
        // setting.
        paused = false
    }

    override fun onStart() {
        // The guard makes a repeated onStart harmless; a new player is built only the first time
        // or after onStop released the old one.
        if (player == null) {
            rendererFactory = DefaultRenderersFactory(context)
            val selector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
            val parameters = DefaultTrackSelector.ParametersBuilder(context).build()
            selector.setParameters(parameters)
            trackSelector = selector
            trackSelector = selector
            loadControl = DefaultLoadControl()
            val renderers = rendererFactory
            val drmSessionManager = DefaultTrackSelector.Parameters.getDefaults(context)
            AtomicReference(drmSessionManager)
            DefaultLoadControl()
            val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
            // Uses the looper of the thread calling onStart, or the main looper if that thread has
            // none.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val audioCapabilities = AnalyticsCollector(Clock.DEFAULT)
            val clock = Clock.DEFAULT
            val selectorForPlayer = trackSelector
            Assertions.checkState(true)
            val control = loadControl
            Assertions.checkState(true)
            Assertions.checkState(true)
            val exoPlayer = SimpleExoPlayer.Builder(context, renderers, selectorForPlayer, DefaultMediaSourceFactory(context), control, bandwidthMeter, audioCapabilities).setClock(clock).setLooper(looper).build()
            exoPlayer.addListener(this)
            // Created paused; updateStatus decides whether playback starts.
            exoPlayer.playWhenReady = false
            player = exoPlayer
        }
    }

    override fun onStop() {
        // The listener is removed before release so this controller gets no callbacks from a
        // released player.
        player?.also {
            it.removeListener(this)
        }
        player?.also { exoPlayer ->
            exoPlayer.release()
        }
        // Nulling the field lets the next onStart build a fresh player.
        player = null
    }

    /**
     * With no player, only the URL is stored for a later onResume.
     */
    override fun updateStatus(url: String, start: Boolean) {
        currentUrl = url
        player?.let { exoPlayer ->
            exoPlayer.playWhenReady = start
            val uri = Uri.parse(url)
            // Takes the text after the last dot of the path, for example "/v/clip.m3u8" gives
            // "m3u8"; with no dot, lastIndexOf gives -1, so the whole path is used, and a null
            // path gives null.
            val extension: String? = uri.path?.substring((uri.path?.lastIndexOf(".") ?: -1) + 1)
            val userAgent: String = UserAgent.userAgentString
            val dataSourceFactory = buildDataSourceFactory(context, userAgent, transferListener)
            // The extension steers the type, so "m3u8" maps to HLS and "mpd" to DASH.
            val type = Util.inferContentType(uri, extension)
            // DASH, SmoothStreaming, HLS and other types map to their sources; any other value
            // throws.
            val mediaSource: MediaSource = when (type) {
                C.TYPE_DASH -> {
                    val factory = DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    val parser = FilteringManifestParser(DashManifestParser(), null)
                    factory.setManifestParser(parser).createMediaSource(MediaItem.fromUri(uri))
                }
                C.TYPE_SS -> {
                    val factory = SsMediaSource.Factory(DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    val parser = FilteringManifestParser(SsManifestParser(), null)
                    factory.setManifestParser(parser).createMediaSource(MediaItem.fromUri(uri))
                }
                C.TYPE_HLS -> {
                    val factory = HlsMediaSource.Factory(dataSourceFactory)
                    factory.createMediaSource(MediaItem.fromUri(uri))
                }
                // Plain files such as MP4 load progressively without DRM; the loader checks
                // whether to keep loading every 1024 * 1024 = 1,048,576 bytes.
                C.TYPE_OTHER -> {
                    val drmSessionManager: DrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
                    ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory()).setDrmSessionManager(drmSessionManager).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(uri))
                }
                else -> throw IllegalStateException("Unsupported type: $type")
            }
            // playWhenReady is set before prepare, so with start true playback begins as soon as
            // the source is ready.
            exoPlayer.prepare(mediaSource)
        }
    }

    /**
     * Seeks to the start of the current window without changing whether it plays.
     */
    override fun refresh() {
        player?.apply {
            seekTo(currentWindowIndex, 0L)
        }
    }

    /**
     * Forwards playback state changes to the state listener.
     *
     * @param playWhenReady Whether the player is playing or paused
     * @param playbackState The new state.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // States follow Player: 1 idle and 2 buffering both map to onCancel, 3 ready maps to
        // onRetry when playing and onSkip when paused, and 4 ended maps to onComplete.
        when (playbackState) {
            1 -> stateListener?.onCancel()
            2 -> stateListener?.onCancel()
            3 -> if (!playWhenReady) {
                stateListener?.onSkip()
            } else {
                stateListener?.onRetry()
            }
            4 -> stateListener?.onComplete()
            else -> {
            }
        }
    }

    /**
     * Sets the listener notified of playback state changes and errors.
     *
     * @param stateListener the listener to notify
     */
    override fun setControls(stateListener: QuizControls) {
        // Only one listener is held, so setting another replaces the previous one.
        this.stateListener = stateListener
    }

    /**
     * This and the following listener overrides only call the interface defaults and add no
     * behaviour.
     */
    override fun onShuffleModeEnabledChanged(isLoading: Boolean) {
        super.onShuffleModeEnabledChanged(isLoading)
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
        super.onPlaybackSuppressionReasonChanged(reason)
    }

    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)
    }

    override fun onPositionDiscontinuity(state: Int) {
        super.onPositionDiscontinuity(state)
    }

    override fun onPlaybackParametersChanged(error: PlaybackParameters) {
        super.onPlaybackParametersChanged(error)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    @Deprecated("Deprecated in Java")
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onTracksChanged(groups: TrackGroupArray, selections: TrackSelectionArray) {
        super.onTracksChanged(groups, selections)
    }

    /**
     * Like the callbacks above, this only calls the default.
     */
    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }
}
