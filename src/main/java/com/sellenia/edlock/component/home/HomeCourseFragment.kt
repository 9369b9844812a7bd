/*
 * Drives the home course screen. It observes HomeCourseViewModel, MainViewModel and the shared
 * topics view model, and turns their LiveData into the course header, the study message strip, the
 * topic and media course lists, the active topic card and the terms and tooltip prompts. The
 * visible flag switches between a topic view and a media view: updateContentState swaps which
 * lists are shown, and animateStateTransition applies one of two ConstraintSets cloned in
 * onViewCreated. Taps come back through listener overrides that update view-model state, open
 * dialogs or navigate. Video playback leaves through startActivityForResult with request code 99
 * and comes back in onActivityResult, which then reloads the course.
 */
package com.sellenia.edlock.component.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.edplus.times.tables.R
import com.sellenia.edlock.MainNavGraphDirections
import app.dialog.ConfirmationDialog as InfoDialog
import app.topic.dialog.TopicDialogClickListener as LinkedResourceClickListener
import app.topic.dialog.LegacyTopicDialog as LinkedResourceDialog
import app.ui.mediacourse.MediaCourseAdapter
import app.ui.mediacourse.MediaCourseListener
import app.main.DrawerNavigator as MainCallbacks
import app.main.MainViewModel
import app.rating.list.RateAdapter as StudyMessageAdapter
import app.topic.select.LoadingViewModel as TopicsViewModel
import com.sellenia.edlock.component.topics.base.BaseTopicsFragment
import topic.course.adapter.CourseViewHolder as ActiveTopicViewHolder
import com.sellenia.edlock.component.video.VideoActivity
import app.navigation.command.NavCommand as Command
import app.navigation.command.NavigationCommand.Direction as NavigateTo
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.media.ContentProvider
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import app.ui.menu.MenuType as ActionType
import course.data.CourseData as CourseHeader
import course.data.VideoCourseData as MediaData
import course.data.CourseTopicData as TopicItem
import app.ui.binding.MainBaseBinding as FragmentMainCourseBinding
import androidx.navigation.fragment.findNavController as getNavController
import app.util.view.ext.hideLoadingShimmer as hideLoading
import app.task.ViewUtils.openStoreListing as openExternalStore
import app.course.*
import app.util.view.ext.showLoadingShimmer as showLoading
import com.sellenia.edlock.presentation.home.command.HomeCommand
import app.utils.CustomTabsLauncher as LinkHandler
import app.utils.TooltipHelper
import app.ui.decoration.DividerItemDecoration as ListDividerDecoration
import app.images.transform.MaskTransformation
import app.course.BadgeUpdateTask as BadgeRunnable
import app.course.ContentProviderCallback as ProviderDialogListener
import app.course.RateClickAdapter as StudyMessageClickListener
import app.course.RefreshCourseAction as ActiveTopicListener
import it.sephiroth.android.library.xtooltip.Tooltip
import com.squareup.picasso.Picasso

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the MediaCourseListener for mediaAdapter and as the listener for the topic, linked
 * resource and provider dialogs, so several callbacks below are entered from adapters and dialogs
 * rather than from LiveData.
 */
class HomeCourseFragment : BaseTopicsFragment<FragmentMainCourseBinding>(R.layout.fragment_main_course), MediaCourseListener {

    /**
     * Starts false and is set only by the activeTopic observer; until then updateContentState
     * never shows courseActiveLayout, even in the topic view.
     */
    private var hasActiveCourse = false
    private var callbacks: MainCallbacks? = null

    private val args: HomeCourseFragmentArgs by navArgs()
    private val courseViewModel: TopicsViewModel by sharedViewModel()
    override val screenViewModel: HomeCourseViewModel by viewModel()
    private val homeViewModel: MainViewModel by sharedViewModel()

    /**
     * Both sets start empty and are filled in onViewCreated. animateStateTransition applies
     * whichever matches screenViewModel.visible, so calling it before the clones would apply an
     * empty set.
     */
    private val expandedConstraints = ConstraintSet()
    private val collapsedConstraints = ConstraintSet()

    private val studyAdapter: StudyMessageAdapter by lazy {
        StudyMessageAdapter(StudyMessageClickListener(screenViewModel), screenViewModel)
    }

    private val tooltip = TooltipHelper()
    /**
     * Carries the delayed tooltip runnable. onPause clears every pending message on it, so a
     * tooltip scheduled less than 400 ms before pausing is dropped.
     */
    private val handler = Handler()
    /**
     * Written by the showTerms observer: true when terms must be shown, false otherwise. The
     * activeTopic observer schedules the tooltip only while it is false, so the tooltip is not
     * scheduled from there while the terms dialog is being shown.
     */
    private var termsAccepted = true

    private val mediaAdapter: MediaCourseAdapter by lazy {
        MediaCourseAdapter(
            this
        )
    }

    /**
     * Kotlin lazy caches the first result, null included, so if first touched while context is
     * null these stay null for the fragment's life and the ?. calls below do nothing.
     */
    private val guestDialog: InfoDialog? by lazy { context?.let { InfoDialog(it).apply { create() } } }
    private val linkDialog: LinkedResourceDialog? by lazy { context?.let { LinkedResourceDialog(it, this).apply { create() } } }

    /**
     * Gives topicContainerRv a vertical linear layout and a divider built from the same manager's
     * orientation. mediaCourseRv gets the same setup in onViewCreated.
     */
    override fun setupViews() {
        val manager = LinearLayoutManager(requireContext())
        binding.topicContainerRv.apply {
            layoutManager = manager
            adapter = topicAdapter
            addItemDecoration(ListDividerDecoration(context, manager.orientation, 0))
        }
    }

    private fun showCourseHeader(course: CourseHeader) {
        binding.courseTitle.text = course.displayName
        binding.courseProgress.text =
            getString(R.string.quiz_questions_progress, course.progress.progress)

        // The two-argument setProgress with animation exists only from API 24, so older devices
        // set the value directly without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.courseProgressBar.setProgress(
                course.progress.progress,
                true
            )
        } else {
            binding.courseProgressBar.progress = course.progress.progress
        }
        binding.progressGroup.visibility = VISIBLE
    }

    /**
     * An empty list hides both the strip and the dim background. A non-empty list shows both and
     * replaces the adapter items wholesale, so no per-item change animation runs.
     */
    private fun showStudyMessages(messages: List<app.model.entity.StudyMessage>) {
        if (messages.isEmpty()) {
            binding.studyMessage.visibility = GONE
            binding.dimBackground.visibility = GONE
        } else {
            binding.studyMessage.visibility = VISIBLE
            binding.dimBackground.visibility = VISIBLE
            studyAdapter.items = messages
            studyAdapter.notifyDataSetChanged()
        }
    }

    private fun showTopics(topics: List<MediaCourse>) {
        mediaAdapter.items = topics
        mediaAdapter.notifyDataSetChanged()

        // Recomputes visibility right after the adapter changes. In the media view,
        // updateContentState picks between the list and the empty view from
        // mediaAdapter.itemCount, which is now the new size.
        updateContentState(screenViewModel.visible.value == true)
        if (topics.isEmpty()) {
            binding.badgeIcon.visibility = GONE
            binding.badgeIcon.setImageDrawable(null)
        } else {
            // Queued on videoTab's message queue, so the badge task runs later on the main thread
            // with the topic count, not inline during this call.
            binding.videoTab.post(BadgeRunnable(binding, topics.size))
        }
    }

    private fun showShimmer() {
        binding.shimmerViewContainer.showLoading(topicAdapter.itemCount)
    }

    private fun hideShimmer() {
        binding.shimmerViewContainer.hideLoading()
    }

    private fun openVideo(media: MediaData) {
        val intent = Intent(requireContext(), VideoActivity::class.java)
        intent.putExtra("extra_media_data", media)
        // Request code 99 must match the check in onActivityResult, or the returned result is
        // ignored.
        startActivityForResult(intent, 99)
    }

    /**
     * Handles a BackTo command through handleCommand, which falls through to the base class since
     * it is not a HomeCommand, then asks the view model to navigate to the global course loading
     * destination.
     */
    fun requestCourseLoad() {
        handleCommand(Command.BackTo())
        screenViewModel.sendCommand(
            NavigateTo(
                MainNavGraphDirections.actionGlobalCourseLoading()
            )
        )
    }

    /**
     * Example: visible false with three media items shows mediaCourseRv, hides the empty view,
     * hides the topic list and active card, and stops the shimmer. Visible true hides both media
     * views, shows topics, and shows the active card only if hasActiveCourse is already true.
     */
    fun updateContentState(visible: Boolean) {
        if (visible) {
            binding.mediaCourseEmptyView.visibility = GONE
            binding.mediaCourseRv.visibility = GONE
            binding.topicContainerRv.visibility = VISIBLE

            if (hasActiveCourse) {
                binding.courseActiveLayout.visibility = VISIBLE
            }
        } else {
            if (mediaAdapter.itemCount > 0) {
                binding.mediaCourseRv.visibility = VISIBLE
                binding.mediaCourseEmptyView.visibility = GONE
            } else {
                binding.mediaCourseRv.visibility = GONE
                binding.mediaCourseEmptyView.visibility = VISIBLE
            }
            binding.topicContainerRv.visibility = GONE
            binding.courseActiveLayout.visibility = GONE

            // hide the loading shimmer
            binding.shimmerViewContainer.hideLoading()
        }
        // Runs in both branches, so the tab indicator constraints follow the current visible value
        // each time the state changes.
        animateStateTransition()
    }

    fun animateStateTransition() {
        val transition = AutoTransition()
        // Uses the platform short animation time so the tab change matches other short system
        // animations.
        transition.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        TransitionManager.beginDelayedTransition(binding.courseTabs, transition)
        (if (screenViewModel.visible.value == true) expandedConstraints else collapsedConstraints).applyTo(
            binding.courseTabs
        )
    }

    private fun applyPlayerStats(player: Player) {
        // A courseID of -1 means the arguments named no course, so the player's stored course and
        // topic are loaded, with 0 for any missing id. Otherwise onCreate has already loaded the
        // course from the arguments.
        if (args.courseID == -1) {
            // no course was passed in the arguments
            screenViewModel.loadCourse(player.courseId ?: 0, player.topicId ?: 0)
        }
    }

    /**
     * The preference is turned off as soon as the tooltip is scheduled, not when it shows, so it
     * is offered at most once even if the delayed post is later cancelled in onPause.
     */
    private fun scheduleTooltip() {
        if (screenViewModel.preferences.isActiveTopicTooltipEnabled()) {
            handler.postDelayed({
                // The fragment may be detached by the time the 400 ms delay ends, so the tooltip
                // is shown only while a context is still available.
                context?.let { context ->
                    tooltip.show(
                        context,
                        requireActivity().screenWidth() / 2,
                        binding.courseActiveLayout,
                        getString(R.string.tooltip_active_topic),
                        true,
                        Tooltip.Gravity.BOTTOM
                    )
                    // Gives the tooltip helper the topic container root and the same handler, so
                    // dismissal is tied to that view and to this fragment's handler.
                    tooltip.attachDismiss(binding.topicContainerRoot, handler)
                }
            }, 400)
            screenViewModel.preferences.setActiveTopicTooltipEnabled(false)
        }
    }

    private fun setGiftVisibility(visible: Boolean) {
        binding.toolbarGift.visibility = if (visible) VISIBLE else GONE
    }

    private fun navigateBackToTopics(visible: Boolean) {
        // popBackStack with inclusive true also removes the matched entry and returns false once
        // none is left, which ends the empty-bodied loop.
        if (visible) {
            // pop every homeTopicContainerFragment entry off the back stack
            while (getNavController().popBackStack(R.id.homeTopicContainerFragment, true));
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The media list gets its own manager because a RecyclerView needs a LinearLayoutManager
        // that no other list uses.
        val manager = LinearLayoutManager(requireContext())
        binding.mediaCourseRv.apply {
            layoutManager = manager
            adapter = mediaAdapter
            addItemDecoration(ListDividerDecoration(context, manager.orientation, 0))
        }
        callbacks?.showNavigation(true)
        // Both binding variables get the same view model, so layout expressions using either name
        // read the same state.
        binding.screenViewModel = screenViewModel
        binding.viewModel = screenViewModel
        toolbarHandler?.setupToolbar(binding.toolbar)
        binding.studyMessage.adapter = studyAdapter
        binding.studyMessage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // snap to the line tab
        expandedConstraints.clone(binding.courseTabs)
        // collapsedConstraints is a full copy of the current layout that differs only in the two
        // connections added below, tying appLineBackground to videoTab with zero margin.
        collapsedConstraints.clone(binding.courseTabs)
        collapsedConstraints.connect(
            R.id.appLineBackground,
            6,
            R.id.videoTab,
            6,
            0
        )

        collapsedConstraints.connect(
            R.id.appLineBackground,
            7,
            R.id.videoTab,
            7,
            0
        )
        // Applies the starting constraints at once, using the current visible value, before any
        // observer fires.
        animateStateTransition()
    }

    override fun onDismissed() {
        super.onDismissed()
        // Clearing selectedItem only when the link dialog was actually open keeps a selection made
        // for other dialogs.
        if (linkDialog?.isShowing == true) {
            linkDialog?.dismiss()
            selectedItem = null
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intentData: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intentData)
        // Requires the video request code, an OK result and non-null data; a cancelled playback
        // neither reports a result nor reloads the course.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && intentData != null) {
            val result = intentData.data.toString()
            mainViewModel.onVideoResult(result)
            requestCourseLoad()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The course from the arguments loads in onCreate, before any view exists, so the course
        // observers set up in onViewReady receive it once they are attached.
        if (args.courseID != -1) {
            screenViewModel.loadCourse(args.courseID, args.activeCourse)
        }
        screenViewModel.loadInitialData()
        homeViewModel.checkTerms()
    }

    override fun onViewReady() {
        // Registered before super.onViewReady so the header observer exists before the base class
        // adds its own observers.
        screenViewModel.courses.observe(viewLifecycleOwner, ::showCourseHeader)
        super.onViewReady()

        mainViewModel.playerLiveData.observe(
            viewLifecycleOwner,
            ::applyPlayerStats
        )

        // Each topicsChanged emission reloads topics with true, whatever value was emitted.
        mainViewModel.topicsChanged.observe(viewLifecycleOwner) {
            screenViewModel.loadTopics(true)
        }

        screenViewModel.courseChanged.observe(viewLifecycleOwner) {
            screenViewModel.refreshCourse(false)
        }

        // bind the active topic card
        screenViewModel.activeTopic.observe(viewLifecycleOwner) { topic ->
            hasActiveCourse = true
            // Marks the topic selected before binding so the card draws it as the chosen topic;
            // holder.bind(0) binds it as if at position zero.
            topic.isTopicSelected = true
            // A new view holder wraps the existing courseActive view on each emission, so the card
            // is rebound in place instead of coming from an adapter.
            val holder = ActiveTopicViewHolder(binding.courseActive, ActiveTopicListener(this))
            holder.item = topic
            holder.bind(0)
            if (screenViewModel.visible.value == true) {
                binding.courseActiveLayout.visibility = VISIBLE
                if (!termsAccepted) {
                    scheduleTooltip()
                }
            }
        }

        // study messages
        screenViewModel.studyMessages.observe(viewLifecycleOwner, ::showStudyMessages)

        homeViewModel.showTerms.observe(
            viewLifecycleOwner
        ) { required ->
            if (required) {
                // Navigating to the terms dialog here means the tooltip waits; it is scheduled
                // only in the else branch or later from the activeTopic observer.
                termsAccepted = true
                screenViewModel.navigate(MainNavGraphDirections.actionGlobalTermsBottomDialog())
            } else {
                termsAccepted = false
                scheduleTooltip()
            }
        }

        courseViewModel.returnToTopics.observe(viewLifecycleOwner, ::navigateBackToTopics)

        screenViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        // Media courses come through showTopics, which also refreshes the empty state and the
        // badge.
        screenViewModel.mediaCourses.observe(viewLifecycleOwner, ::showTopics)

        // Each visible change runs updateContentState, which ends by animating to the matching
        // constraint set.
        screenViewModel.visible.observe(viewLifecycleOwner, ::updateContentState)

        screenViewModel.mediaEvent.observe(viewLifecycleOwner, ::openVideo)

        screenViewModel.giftVisible.observe(viewLifecycleOwner, ::setGiftVisibility)
    }

    override fun onCourseClick(
        course: MediaCourse,
        i: Int,
    ) {
        // Matches the tapped media course to a loaded topic by comparing the topic courseId to
        // courseMediaId; no match gives null.
        val itemCourse = screenViewModel.topics.firstOrNull { it.courseId == course.courseMediaId }

        // Falls back to -1 for the course id, 0 for claps and an empty base URL. Example: a URL of
        // a and learner id 5 becomes a&learnerId=5, appended even if the URL had no query part.
        val mediaData = MediaData(
            course.courseId ?: -1,
            itemCourse,
            course.totalClaps ?: 0,
            (course.mediaUrl
                ?: "") + "&learnerId=" + screenViewModel.preferences.getLearnerId()
        )
        // Setting mediaEvent does not open the player directly; the mediaEvent observer in
        // onViewReady calls openVideo.
        screenViewModel.mediaEvent.value = mediaData
    }

    override fun onUnlock(item: TopicItem) {
        super.onUnlock(item)
        screenViewModel.unlockTopic(
            item.topicName
        )
    }

    override fun onOpenTopic(item: TopicItem) {
        // Linked resources open their URL through showToast; other topics go through the base
        // handler, are selected by name, and then the course reload is requested.
        if (item.isLinkedResource) {
            showToast(item.linkedResourceUrl)
        } else {
            super.onOpenTopic(item)

            screenViewModel.selectTopic(item.topicName)
            requestCourseLoad()
        }
    }

    override fun loadCourses() {
        screenViewModel.navigate(
            MainNavGraphDirections.actionGlobalCourseList()
        )
    }

    fun showToast(message: String) {
        // Despite its name, showToast opens the given string as a URL through LinkHandler with no
        // extra options.
        LinkHandler.openUrl(requireContext(), message, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks are set only when the host context implements MainCallbacks and are cleared in
        // onDetach, so every use goes through ?.
        if (context is MainCallbacks) callbacks = context
    }

    override fun handleCommand(command: Command) {
        // handle home commands
        if (command is HomeCommand) {
            // Only Share and RateApp are handled here; any command that is not a HomeCommand goes
            // to the base class.
            when (command) {
                HomeCommand.Share -> {
                    callbacks?.onAction(ActionType.SHARE)
                }
                HomeCommand.RateApp -> {
                    context?.let { openExternalStore(it, it.packageName) }
                }
            }
        } else {
            super.handleCommand(command)
        }
    }

    override fun onProviderClick(provider: ContentProvider) {
        // A provider with no URL is ignored entirely, even if it has attribution text.
        val providerUrl = provider.providerUrl ?: return
        if (provider.providerAttributionText != null) {
            guestDialog?.let { dialog ->
                // show a dialog explaining the source
                dialog.setContent(
                    provider.providerName ?: "",
                    provider.providerAttributionText ?: "",
                    getString(R.string.guest_dialog_button),
                    getString(R.string.dialog_forget_cancel),
                    ProviderDialogListener(this, provider)
                )
                dialog.prepare()
                // The content is refreshed each time, but show is called only when the dialog is
                // not already showing, so a repeat tap updates it in place.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        } else {
            showToast(
                providerUrl
            )
        }
    }

    /**
     * Linked resources open the shared link dialog, unlocked topics become the active topic, and
     * anything else goes to onGetMore.
     */
    override fun onItemPressed(item: TopicItem, i: Int) {
        if (item.isLinkedResource) {
            linkDialog?.selectedTopic = item
            linkDialog?.apply {
                // reset the description scroll position
                binding.dialogDescription.scrollTo(
                    0, 0
                )
                // The placeholder and error images are the same drawable, so a failed load looks
                // like a load still in progress; noFade shows the image without a fade-in.
                Picasso.get().load(item.imageUrl).apply {
                    placeholder(R.drawable.animation_placeholder)
                    error(R.drawable.animation_placeholder)
                    transform(MaskTransformation(context, R.drawable.rounded_image))
                    noFade()
                }.into(
                    binding.dialogImage, null
                )

                // set content
                binding.dialogTitle.text = item.resourceImmutableId
                binding.dialogDescription.text = item.description

                binding.dialogButton.setText(R.string.linked_resource_select_button)
                binding.dialogButton.setOnClickListener(
                    LinkedResourceClickListener(
                        this,
                        item
                    )
                )
                binding.dialogCreditsLayout.visibility = GONE
                // The dialog is filled in every time but shown only if it is not already visible.
                if (!isShowing) {
                    show()
                }
            }
        } else if (item.status == TopicStatus.UNLOCKED) {
            item.isTopicSelected = true
            screenViewModel.activeTopic.value = item
            // The index is checked against the current item count, and a copy of the list is
            // edited and assigned back, so notifyItemRemoved(i) matches the new items. An index
            // out of range skips the removal but still opens the topic.
            if (i < topicAdapter.itemCount) {
                with(ArrayList(topicAdapter.items)) {
                    removeAt(i)
                    topicAdapter.items = this
                    topicAdapter.notifyItemRemoved(i)
                }
            }
            // onOpenTopic then selects the topic by name and requests a course load, since
            // unlocked topics are never linked resources on this path.
            onOpenTopic(item)
        } else {
            onGetMore(item)
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, including the delayed tooltip
        // post.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Dismisses any tooltip still showing before the base class tears down the view binding it
        // is anchored to.
        tooltip.tooltip?.dismiss()
        super.onDestroyView()
    }
}
