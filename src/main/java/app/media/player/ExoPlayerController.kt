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
import i.d.e0.f0.f.e
import i.f.a.b.a0_2
import i.f.a.b.b0_2
import i.f.a.b.b1.l
import i.f.a.b.c0_2
import i.f.a.b.f0
import i.f.a.b.g1.s_2
import i.f.a.b.g1.v_2
import i.f.a.b.i1.j
import i.f.a.b.j0
import i.f.a.b.k0
import i.f.a.b.k1.m
import i.f.a.b.k1.o
import i.f.a.b.k1.q
import i.f.a.b.k1.y_2
import i.f.a.b.n0
import i.f.a.b.s0
import i.f.a.b.u0
import i.f.a.b.v0
import i.f.a.b.x_2
import i.f.a.b.z_2
import java.io.IOException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Plays quiz media on one player that is created in onStart and released in onStop; currentUrl
 * remembers the last loaded url so onResume can reload it.
 */
@Suppress("DEPRECATION")
class ExoPlayerController(private val context: Context) : QuizView, n0.a {

    private val analyticsLazy: Lazy<SettingsSource> = lazy { SettingsStore(App.instance()) }
    private val transferListener: m

    init {
        val builder = m.a(context)
        transferListener = m(builder.a, builder.b, builder.c, builder.d, builder.e_3)
    }

    private var player: u0? = null

    private var paused: Boolean = false

    private var playerView: View? = null

    private lateinit var rendererFactory: s0

    private var stateListener: QuizControls? = null

    private lateinit var trackSelector: j

    private lateinit var loadControl: f0

    private var currentUrl = ""

    override fun onUnlockSuccess() {
        player?.also {
            it.n(false)
            it.r()
        }
    }

    override fun onUnlockFailed() {
        player?.also {
            // Seeks to position 0 of the current window, then plays.
            it.d(it.m(), 0L)
            it.n(true)
        }
    }

    fun buildDataSourceFactory(context: Context, userAgent: String, transferListener: y_2?): o {
        val httpDataSource = q(userAgent, transferListener, 8000, 8000, true)
        return i.f.a.b.k1.o(context, transferListener, httpDataSource)
    }

    override fun showHint() {
        // Clearing currentUrl stops onResume from reloading media and leaves later error logs with
        // no url message.
        currentUrl = ""
    }

    private fun logError(message: String?, throwable: Throwable) {
        // A null or empty url adds no log line, but the exception is always recorded.
        if (!message.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * A pending pause overrides the auto-play setting once, so the first load after a pause never
     * starts by itself.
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
     * Every error type ends in stateListener.onError(); only the logging differs per type.
     */
    override fun k(error: ExoPlaybackException) {
        // error.f holds the error type, error.j its cause
        val type = error.f
        when (type) {
            0 -> {
                e.a0(type == 0)
                val cause = error.j
                e.Y(cause)
                // HttpDataSourceException source errors are not logged.
                if ((cause as IOException) !is HttpDataSource.HttpDataSourceException) {
                    val url = currentUrl
                    e.a0(error.f == 0)
                    val sourceException = error.j
                    e.Y(sourceException)
                    logError(url, sourceException as IOException)
                }
            }
            1 -> {
                e.a0(type == 1)
                val cause = error.j
                e.Y(cause)
                val exception = cause as Exception
                if (exception is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val errorMessage = if (exception.cause is MediaCodecUtil.DecoderQueryException) {
                        context.getString(R.string.error_querying_decoders)
                    } else if (exception.g) {
                        context.getString(R.string.error_no_secure_decoder, exception.f)
                    } else {
                        context.getString(R.string.error_no_decoder, exception.f)
                    }
                    val message = currentUrl
                    logError("$errorMessage $message", exception)
                } else {
                    logError(currentUrl, exception)
                }
            }
            2 -> {
                e.a0(type == 2)
                val cause = error.j
                e.Y(cause)
                val url = currentUrl
                logError(url, cause as RuntimeException)
            }
            // Types 3 and 4 log the playback exception itself, not a cause.
            3 -> {
                logError(currentUrl, error.fillInStackTrace())
            }
            4 -> {
                logError(currentUrl, error.fillInStackTrace())
            }
        }
        stateListener?.onError()
    }

    override fun attachView(view: View?) {
        if (view is PlayerView) {
            if (view.player != null) {
                view.player = null
            }
        }
    }

    /**
     * Unbinds the previously stored view first, so the player is shown in at most one PlayerView.
     */
    override fun detachView(view: View?) {
        playerView?.let(::attachView)
        if (view is PlayerView) {
            playerView = view
            view.player = player
        }
    }

    override fun onPause() {
        paused = true
        onUnlockSuccess()
    }

    /**
     * Reloads the last url without auto-play and rebinds the stored view. Nothing is reloaded when
     * currentUrl is empty.
     */
    override fun onResume() {
        player?.r()
        if (currentUrl.isNotEmpty()) {
            updateStatus(currentUrl, false)
            playerView?.let(::detachView)
        }
        paused = false
    }

    override fun onStart() {
        // The player is built only once; onStart after onStart reuses it.
        if (player == null) {
            rendererFactory = z_2(context)
            val selector = i.f.a.b.i1.c(context, i.f.a.b.i1.a.d())
            val parameters = i.f.a.b.i1.c.d(context).b()
            // Listener a gets message 11 only when the new parameters differ from the previous
            // ones.
            if (!selector.d.getAndSet(parameters).equals(parameters)) {
                val listener = selector.a
                if (listener != null) {
                    (listener as b0_2).l_2.c(11)
                }
            }
            trackSelector = selector
            loadControl = x_2()
            val renderers = rendererFactory
            val drmSessionManager = i.f.a.b.i1.c.c_2.a(context)
            AtomicReference(drmSessionManager)
            x_2()
            val bandwidthMeter: m = m.k(context)
            // Falls back to the main looper when the calling thread has none.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val audioCapabilities = i.f.a.b.y0.a(i.f.a.b.l1.e.a)
            val clock = i.f.a.b.l1.e.a
            val selectorForPlayer = trackSelector
            e.a0(true)
            val control = loadControl
            e.a0(true)
            e.a0(true)
            val exoPlayer = u0(context, renderers, selectorForPlayer, control, bandwidthMeter, audioCapabilities, clock, looper)
            exoPlayer.j(this)
            // Starts with play-when-ready off, so nothing plays before updateStatus asks for it.
            exoPlayer.n(false)
            player = exoPlayer
        }
    }

    /**
     * Tears the player down completely. Setting player to null at the end makes later calls no-ops
     * until onStart builds a new one.
     */
    override fun onStop() {
        player?.also {
            it.S()
            it.c.l(this)
        }
        player?.also { exoPlayer ->
            exoPlayer.S()
            val receiverManager = exoPlayer.n
            if (receiverManager.c) {
                receiverManager.a.unregisterReceiver(receiverManager.b)
                receiverManager.c = false
            }
            exoPlayer.p.a = false
            exoPlayer.q.a = false
            val focusManager = exoPlayer.o
            focusManager.c = null
            focusManager.a()
            val impl: a0_2 = exoPlayer.c
            val hash = Integer.toHexString(System.identityHashCode(impl))
            val deviceInfo = i.f.a.b.l1.z_2.e_3
            val modules = c0_2.b()
            Log.i("ExoPlayerImpl", "Release " + hash + " [" + "ExoPlayerLib/2.11.7" + "] [" + deviceInfo + "] [" + modules + "]")
            val playerInternal = impl.f
            synchronized(playerInternal) {
                // Sends message 7 to the internal player, then blocks until it sets B. Skipped
                // when B is already set or thread m is no longer alive, so an already stopped
                // player is not waited on forever.
                if (!playerInternal.B && playerInternal.m.isAlive) {
                    playerInternal.l_2.c(7)
                    var interrupted = false
                    while (!playerInternal.B) {
                        try {
                            (playerInternal as java.lang.Object).wait()
                        } catch (interruptedException: InterruptedException) {
                            // An interrupt must not end the wait early, so it is only recorded
                            // here.
                            interrupted = true
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status swallowed while waiting.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            impl.e_3.removeCallbacksAndMessages(null)
            impl.t = impl.J(false, false, false, 1)
            exoPlayer.L()
            val surface: Surface? = exoPlayer.t
            surface?.also {
                // The surface is released only when u is set; otherwise only the reference is
                // dropped.
                if (exoPlayer.u) {
                    it.release()
                }
                exoPlayer.t = null
            }
            val source = exoPlayer.D
            if (source != null) {
                source.d(exoPlayer.m)
                exoPlayer.D = null
            }
            if (exoPlayer.J) {
                throw NullPointerException()
            }
            exoPlayer.l_2.d(exoPlayer.m)
            exoPlayer.E = Collections.emptyList()
        }
        player = null
    }

    override fun updateStatus(url: String, start: Boolean) {
        // The url is stored even when no player exists, so onResume can load it later.
        currentUrl = url
        player?.let { exoPlayer ->
            exoPlayer.n(start)
            val uri = Uri.parse(url)
            // Takes the text after the last dot of the path: "/a/clip.m3u8" gives "m3u8". A path
            // with no dot gives the whole path (-1 + 1 = 0), and a null path gives null.
            val extension: String? = uri.path?.substring((uri.path?.lastIndexOf(".") ?: -1) + 1)
            val userAgent: String = UserAgent.userAgentString
            val dataSourceFactory = buildDataSourceFactory(context, userAgent, transferListener)
            val type = i.f.a.b.l1.z_2.O(uri, extension)
            // Types 0 to 3 map to DASH, SmoothStreaming, HLS and v_2 sources; any other value
            // throws.
            val mediaSource: s_2 = when (type) {
                0 -> {
                    val factory = DashMediaSource.Factory(i.f.a.b.g1.f0.g.a(dataSourceFactory), dataSourceFactory)
                    val parser = i.f.a.b.f1.b(i.f.a.b.g1.f0.j.c(), null)
                    // Fails if the factory was already used, then marks it used before building
                    // the source.
                    e.a0(!factory.h)
                    factory.d = parser
                    factory.h = true
                    DashMediaSource(null, uri, factory.b, factory.d, factory.a, factory.e, factory.c, factory.f,
                        factory.g, false, null, null)
                }
                1 -> {
                    val factory = SsMediaSource.Factory(i.f.a.b.g1.h0.b.a(dataSourceFactory), dataSourceFactory)
                    val parser = i.f.a.b.f1.b(SsManifestParser(), null)
                    e.a0(!factory.h)
                    factory.c = parser
                    factory.h = true
                    SsMediaSource(null, uri, factory.b, factory.c, factory.a, factory.d, factory.e, factory.f,
                        factory.g, null, null)
                }
                2 -> {
                    val factory = HlsMediaSource.Factory(dataSourceFactory)
                    val hlsDataSourceFactory = factory.a
                    val errorPolicy = factory.g
                    HlsMediaSource(uri, hlsDataSourceFactory, factory.b, factory.e, factory.f, errorPolicy,
                        factory.d.a(hlsDataSourceFactory, errorPolicy, factory.c_3), false, factory.h, false, null, null)
                }
                3 -> {
                    val drmSessionManager: i.f.a.b.b1.j<l> = i.f.a.b.b1.j.a
                    v_2(uri, dataSourceFactory, i.f.a.b.c1.f(), drmSessionManager, i.f.a.b.k1.r(), null, 1024 * 1024, null)
                }
                else -> throw IllegalStateException("Unsupported type: $type")
            }
            exoPlayer.S()
            // Releases the previous source and reports each window in i_4.a to U. It loops over a
            // copy, so changes U makes to that collection do not break the loop.
            exoPlayer.D?.let {
                it.d(exoPlayer.m)
                val collector = exoPlayer.m
                for (info in ArrayList(collector.i_4.a)) {
                    collector.U(info.c, info.a)
                }
            }
            exoPlayer.D = mediaSource
            mediaSource.c(exoPlayer.d, exoPlayer.m)
            val playWhenReady = exoPlayer.e()
            exoPlayer.o.a()
            // With play-when-ready on, 1 is passed, otherwise -1.
            exoPlayer.R(playWhenReady, if (playWhenReady) 1 else -1)
            val impl: a0_2 = exoPlayer.c
            val playbackInfo: j0 = impl.J(true, true, true, 2)
            impl.p = true
            impl.o++
            impl.f.l_2.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget()
            impl.W(playbackInfo, false, 4, 1, false)
        }
    }

    override fun refresh() {
        player?.apply {
            d(m(), 0L)
        }
    }

    /**
     * Forwards playback state changes to the state listener.
     *
     * @param playWhenReady Whether the player is playing or paused
     * @param playbackState The new state.
     */
    override fun r(playWhenReady: Boolean, playbackState: Int) {
        // States 1 and 2 both show as loading; state 3 shows as paused or playing depending on
        // playWhenReady.
        when (playbackState) {
            1 -> stateListener?.onLoading()
            2 -> stateListener?.onLoading()
            3 -> if (!playWhenReady) {
                stateListener?.onPaused()
            } else {
                stateListener?.onPlaying()
            }
            4 -> stateListener?.onEnded()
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
        this.stateListener = stateListener
    }

    override fun D(isLoading: Boolean) {
        super.D(isLoading)
    }

    override fun e(reason: Int) {
        super.e(reason)
    }

    override fun f(loading: Boolean) {
        super.f(loading)
    }

    override fun g(state: Int) {
        super.g(state)
    }

    override fun C(error: k0) {
        super.C(error)
    }

    override fun l(timeline: v0, reason: Int) {
        super.l(timeline, reason)
    }

    override fun o(isPlaying: Boolean) {
        super.o(isPlaying)
    }

    @Deprecated("Deprecated in Java")
    override fun s(timeline: v0, manifest: Any?, reason: Int) {
        super.s(timeline, manifest, reason)
    }

    override fun t(repeatMode: Int) {
        super.t(repeatMode)
    }

    override fun z(groups: i.f.a.b.g1.c0_2, selections: i.f.a.b.i1.h) {
        super.z(groups, selections)
    }

    override fun a() {
        super.a()
    }
}
