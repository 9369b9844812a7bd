/*
 * Shows a course video using the activity-scoped VideoViewModel and reacts to its LiveData. A
 * status emission picks the media provider, builds a QuizView player through VideoSourceResolver
 * and shows the matching player view. Question counts feed the clap handler. Lock data either
 * returns the topic to the caller or shows a TopicDialog, whose callbacks unlock by credit, open
 * the topic or go to the gift screen. Returning a topic sets RESULT_OK with the topic name as the
 * intent's data and posts a Close command.
 */
package com.sellenia.edlock.component.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.fragment.BaseViewModelFragment
import app.course.HomeCourseViewModel
import app.feedback2.FeedbackSettingsObserver
import app.media.player.QuizView
import app.navigation.command.NavCommand
import app.prefs.LockSettings
import app.topic.dialog.TopicDialog
import app.topic.dialog.TopicDialogListener
import app.ui.binding.VideoPlayerBaseBinding
import app.ui.clap.ClapHandler
import app.ui.flow.OnboardingState
import app.ui.media.MediaProvider as MediaProvider2
import app.ui.media.MediaProviderData
import app.utils.CustomTabsLauncher
import app.video.viewmodel.ClapDataFunction
import app.video.viewmodel.VideoLockObserver
import app.video.viewmodel.VideoViewModel
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import course.data.CourseTopicData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import platform.video.provider.VideoSourceResolver

class VideoFragment : BaseViewModelFragment<VideoPlayerBaseBinding, VideoViewModel>(R.layout.fragment_video), TopicDialogListener {
    /**
     * Null until the first status emission or when the resolver returns nothing. Lifecycle
     * callbacks use safe calls, so they do nothing in that case.
     */
    private var playerController: QuizView? = null
    /**
     * Kept so onResume can show the YouTube view again.
     */
    private var currentState: MediaProvider2? = null
    private val topicStore: FeedbackSettingsObserver by inject()
    private val sessionStore: LockSettings by inject()
    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    private val adapterFactory: VideoSourceResolver by lazy {
        VideoSourceResolver(requireContext(), sessionStore)
    }

    /**
     * Null if first read while detached, otherwise created once and reused for every lock event.
     */
    private val lockDialog: TopicDialog? by lazy {
        context?.let { TopicDialog(it, this).also { dialog -> dialog.create() } }
    }
    private val viewModel: VideoViewModel by sharedViewModel()
    private val courseViewModel: HomeCourseViewModel by viewModel()
    /**
     * Lazy because the binding exists only after the view is created.
     */
    private val likeController: ClapHandler by lazy {
        ClapHandler(binding.likeLayout, ClapDataFunction(screenViewModel), topicStore)
    }
    override val screenViewModel: VideoViewModel get() {
        return viewModel
    }

    override fun releaseResources() {

    }

    /**
     * Passed to the dialog with each topic and stays 0 unless a caller assigns it.
     */
    var topicPosition: Int = 0

    /**
     * The dialog is rebound on every non-unlocked emission but shown only if it is not already
     * visible, so repeated emissions update it without stacking.
     */
    private fun handleTopicStatus(topic: CourseTopicData) {
        if (topic.status == TopicStatus.UNLOCKED) {
            finishWithTopic(topic.topicName)
        } else {
            lockDialog?.let { dialog ->
                dialog.bindTopic(topic, topicPosition, OnboardingState.DEFAULT)
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }


    /**
     * A fresh controller is built on each emission. If the resolver returns null, the view
     * switching still happens, but no controls or link are passed on.
     */
    private fun handleVideoState(data: MediaProviderData) {
        val provider = data.provider
        currentState = provider
        playerController = adapterFactory.createDetailModel(provider)
            ?.also {
                it.setControls(screenViewModel)
            }
        when (provider) {
            MediaProvider2.YOUTUBE -> {
                showYoutubePlayer()
                playerController?.showMessage(data.dataLink)
            }

            // The player is started before the video view is passed to it and before it receives
            // the link.
            MediaProvider2.EDPLUS -> {
                binding.videoView.isVisible = true
                playerController?.onStart()
                playerController?.detachView(binding.videoView)
                playerController?.showMessage(data.dataLink)
            }

            MediaProvider2.UNEXPECTED -> {
                // UNEXPECTED opens the link in a custom tab and closes this screen.
                CustomTabsLauncher.openUrl(requireContext(), data.dataLink, null)
                handleCommand(NavCommand.Close)
            }
        }
    }


    fun getTopicListViewModel(): HomeCourseViewModel {
        return courseViewModel
    }

    fun getTopicDialog(): TopicDialog? {
        return lockDialog
    }

    override fun onUnlock(item: CourseTopicData) {
        getTopicListViewModel().unlockTopicByCredit(item.topicName)
    }

    override fun onOpenTopic(item: CourseTopicData) {
        finishWithTopic(item.topicName)
    }

    /**
     * Closes the dialog first so it does not stay open over the gift screen.
     */
    override fun onGetMore(currentTopic: CourseTopicData) {
        getTopicDialog()?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        screenViewModel.postDirection(VideoFragmentDirections.actionVideoFragmentToGiftFragment())
    }

    override fun onDismissed() {
        getTopicDialog()?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Stops playback only when the fragment itself is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerController?.onStop()
    }

    override fun onPause() {
        super.onPause()
        playerController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (currentState == MediaProvider2.YOUTUBE) {
            showYoutubePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = screenViewModel
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    override fun onViewReady() {
        screenViewModel.statusData.observe(viewLifecycleOwner) {
            handleVideoState(it)
        }
        screenViewModel.questionData.observe(viewLifecycleOwner) {
            likeController.updateTotalCount(it)
        }
        screenViewModel.lockData.observe(viewLifecycleOwner) {
            handleTopicStatus(it)
        }
        screenViewModel.topicData.observe(viewLifecycleOwner)
        {
            // Only hides the view and never shows it again, so a later topic with a linked topic
            // keeps it hidden.
            if (it.linkedTopic == null) {
                binding.videoLinkedTopic.isGone = true
            }
        }
        // VideoLockObserver reacts to the credit count that fetchUserCredits() produces.
        getTopicListViewModel().creditsLiveData.observe(viewLifecycleOwner, VideoLockObserver(this))
        // VideoLockObserver reacts to the count that fetchUserCredits() produces.
        getTopicListViewModel().fetchUserCredits()
    }

    fun showYoutubePlayer() {
        binding.youtubeVideoView.isVisible = true
        // Registering the YouTube view as a lifecycle observer lets it follow the view's
        // lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubeVideoView)
        playerController?.detachView(binding.youtubeVideoView)
    }

    /**
     * Example: a topic name passed here is parsed with Uri.parse and returned as the result
     * intent's data, and then Close ends the screen.
     */
    fun finishWithTopic(s: String) {
        val intent = Intent()
        intent.data = Uri.parse(s)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        screenViewModel.postEvent(NavCommand.Close)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
