/*
 * Plays a course video whose data arrives in the launching intent as a VideoCourseData parcelable.
 * The data is handed to a Koin-provided VideoViewModel, which also serves as the base class's
 * screen view model. Navigation goes through the nav host fragment in the layout. Whenever the
 * orientation is applied, landscape switches the window to immersive full screen and any other
 * orientation lays content out under the system bars.
 */
package com.sellenia.edlock.component.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.model.ErrorHandlingViewModel
import app.ui.activity.BaseViewModelActivity
import app.ui.binding.VideoHostBinding
import app.video.viewmodel.VideoViewModel
import com.edplus.times.tables.R
import course.data.VideoCourseData
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoActivity : BaseViewModelActivity<VideoHostBinding, ErrorHandlingViewModel>(R.layout.activity_video) {
    private val viewModel: VideoViewModel by viewModel()
    /**
     * Resolved on first use rather than at construction, because the activity has no view
     * hierarchy holding the nav host fragment yet.
     */
    private val hostNavController: NavController by lazy {
        findNavController(R.id.videoHostNavFragment)
    }

    companion object {
        const val EXTRA_MEDIA_DATA = "extra_media_data"
    }

    override val screenViewModel: ErrorHandlingViewModel get() {
        return viewModel
    }

    override fun getNavController(): NavController {
        return hostNavController
    }

    /**
     * Example: rotating to landscape hides both bars, while the layout flags keep content sized as
     * if the bars were present, so nothing jumps when they reappear.
     */
    private fun applyOrientation(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            // Not in landscape
            layOutUnderSystemBars()
        }
    }

    /**
     * A null intent or a missing extra makes videoData null, so requireNotNull throws. That error
     * and any other one are caught and end in finish(), so the screen never stays open without a
     * topic.
     */
    private fun loadMediaData(intent: Intent?) {
        try {
            val videoData = intent?.getParcelableExtra<VideoCourseData>(EXTRA_MEDIA_DATA)
            requireNotNull(videoData) { "Video data should be present" }
            viewModel.setTopic(videoData)
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadMediaData(intent)
        // Reads the current configuration because no configuration-change callback reports the
        // starting orientation.
        applyOrientation(resources.configuration)
    }

    /**
     * A new intent replaces the topic in the same view model, and a bad one closes the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadMediaData(intent)
    }
}
