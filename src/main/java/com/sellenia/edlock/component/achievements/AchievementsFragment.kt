/*
 * Shows a player's achievements screen: an avatar with a linked name, statistics figures, and a
 * grid whose adapter follows the view model's loadingState. When the flag is true, the grid shows
 * badgeAdapter (a TopicListAdapter), the progress container is visible and the expanded
 * constraints apply. Otherwise it shows topicAdapter and pins the background to the badge. onRetry
 * and onDismiss flip the flag and redo this switch. Player data from the shared UserViewModel
 * starts three loads in the view model's scope, and their results come back through the LiveData
 * observers set up in onViewReady.
 */
package com.sellenia.edlock.component.achievements

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation.command.NavCommand
import app.base.fragment.BaseViewModelFragment
import app.ui.binding.ActivityMainBinding
import achievements.ui.AchievementLinkSpan
import achievements.ui.AchievementsViewModel
import achievements.ui.PlayerAchievementsFetcher
import achievements.ui.PlayerStatisticsFetcher
import achievements.ui.UserTopicsLoader
import achievements.ui.ViewCallbacks
import app.badges.adapter.BadgesAdapter
import app.ui.callback2.PageClosedListener
import app.topics.adapter.TopicListAdapter
import app.user.UserViewModel
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AchievementsFragment : BaseViewModelFragment<ActivityMainBinding, AchievementsViewModel>(R.layout.fragment_achievements), PageClosedListener, ViewCallbacks
{
    private val viewModel: AchievementsViewModel by viewModel()
    override val screenViewModel: AchievementsViewModel
        get() = viewModel

    // Koin's sharedViewModel scopes this to the host activity, so the player data comes from the
    // activity's instance, not from one per fragment.
    private val sharedViewModel: UserViewModel by sharedViewModel()

    private val badgeAdapter: TopicListAdapter by lazy { TopicListAdapter() }
    private val topicAdapter: BadgesAdapter by lazy { BadgesAdapter() }

    // Both sets stay empty until onViewCreated clones the layout into them, and only the collapsed
    // one is then changed.
    private val expandedConstraints: ConstraintSet = ConstraintSet()
    private val collapsedConstraints: ConstraintSet = ConstraintSet()

    override fun releaseResources()
    {

    }

    override fun onRetry()
    {
        val state = screenViewModel.loadingState

        // A null flag fails this check as well, so retry does nothing until the flag has been set
        // to false.
        if (state.value == false)
        {
            state.value = true
            showBadgeAdapter()
            this@AchievementsFragment.animateProgressTransition()
            binding.achievementsProgressContainer.visibility  = View.VISIBLE
        }
    }

    override fun onPageClosed()
    {
        screenViewModel.setLoading(false)
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    override fun onDismiss()
    {
        // Only a flag that is exactly true is cleared; null or false leaves the screen unchanged.
        if (screenViewModel.loadingState.value == true)
        {
            screenViewModel.loadingState.value = false
            showTopicAdapter()
            this@AchievementsFragment.animateProgressTransition()
            binding.achievementsProgressContainer.visibility  = View.GONE
        }
    }
    override fun onPause()
    {
        super.onPause()
        // Clearing here and setting again in onResume means the binding refers to this fragment
        // only while it is resumed.
        binding.setToolbarViewModel(null)
        binding.setCourseDetailViewModel(null)
    }
    override fun onResume()
    {
        super.onResume()
        binding.setToolbarViewModel(this)
        binding.setCourseDetailViewModel(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.setCourseListViewModel(screenViewModel)

        val recyclerView = binding.recyclerView
        val context = requireContext()

        run {

            // A single badge item is inflated and measured with no constraints to get its natural
            // size for the column count.
            val child = View.inflate(context, R.layout.layout_item_badges, null)
            child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            val displayMetrics: DisplayMetrics  = context.resources.displayMetrics
            val windowWidth: Int                = displayMetrics.widthPixels

            // As many badge columns as fit the screen width, one fewer if the side margin gets too small
            var column: Int                     = (windowWidth / (childWidth)).coerceAtLeast(1)

            // remainder is the spare width per column side. For example, a width of 1080 with
            // items 250 wide gives 4 columns and (1080 - 1000) / 8 = 10, which is below 15, so the
            // grid uses 3 columns.
            val remainder: Int = (windowWidth - (childWidth * column)) / (2 * column)
            if (remainder < 15 && column > 1) {
                column--
            }
            val gridLayoutManager = GridLayoutManager(this@AchievementsFragment.context, column)
            recyclerView.layoutManager = gridLayoutManager
        }

        // Both clones copy the layout as inflated; the collapsed copy then stretches
        // achievementBackground only between achievementBadge's start and end edges.
        this.expandedConstraints.clone(binding.achievementsLayout)
        this.collapsedConstraints.clone(binding.achievementsLayout)
        collapsedConstraints.connect(R.id.achievementBackground, ConstraintSet.START, R.id.achievementBadge, ConstraintSet.START, 0)
        collapsedConstraints.connect(R.id.achievementBackground, ConstraintSet.END, R.id.achievementBadge, ConstraintSet.END, 0)

        // This first call applies whichever set matches the current flag, before the branch below
        // runs it again.
        this@AchievementsFragment.animateProgressTransition()

        // A null flag counts as false, so a new screen starts with topicAdapter and a hidden
        // progress container.
        val canShowUserBadges: Boolean = screenViewModel.loadingState.value == true

        if (canShowUserBadges)
        {
            showBadgeAdapter()
            this@AchievementsFragment.animateProgressTransition()
            binding.achievementsProgressContainer.visibility  = View.VISIBLE
        } else
        {
            showTopicAdapter()
            this@AchievementsFragment.animateProgressTransition()
            binding.achievementsProgressContainer.visibility  = View.GONE
        }
    }
    override fun onViewReady()
    {
        screenViewModel.statisticsData.observe(viewLifecycleOwner) { data -> this.updateStatistics(data) }
        // Clearing the flag here does not swap the adapter or hide the container. It only changes
        // what the next animateProgressTransition, onRetry or onDismiss does.
        screenViewModel.topicsData.observe(viewLifecycleOwner)     { topics -> this.badgeAdapter.items = topics; this.badgeAdapter.notifyDataSetChanged(); this.screenViewModel.setLoading(false) }
        screenViewModel.achievementsData.observe(viewLifecycleOwner){ items  -> this.topicAdapter.items = items; this.topicAdapter.notifyDataSetChanged() }
        sharedViewModel.playerLiveData.observe(viewLifecycleOwner) { data   -> this.bindPlayer(data)  }
    }
    fun showTopicAdapter()
    {
        val layout = binding.recyclerView
        layout.adapter = this.topicAdapter
    }
    fun showBadgeAdapter()
    {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = this.badgeAdapter
    }
    fun animateProgressTransition()
    {
        val transition = AutoTransition()
        transition.duration = this.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // The delayed transition must begin before applyTo so that the constraint change is
        // animated and does not jump.
        TransitionManager.beginDelayedTransition(binding.achievementsLayout, transition)
        val constraints = if (this.screenViewModel.loadingState.value == true) this.expandedConstraints else this.collapsedConstraints
        constraints.applyTo(binding.achievementsLayout)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateStatistics(statistics: PlayerStatistics?) {
        // It returns if the statistics or their data are null. A missing nested field still
        // reaches toString and shows as "null", for example when summary is null.
        val data = statistics?.data ?: return
        run {
            binding.quizExperience.text = data.summary?.xp.toString()
            binding.quizMasteredTopicCount.text = data.summary?.masteredTopicsCount.toString()
            binding.quizCorrectAnswered.text = data.accuracy?.questionsCorrect?.toInt().toString()
            val progressBar = binding.progressBar
            // The animated setProgress overload exists only from API 24. A missing progress value
            // shows as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(data.currentTopicProgress?.progress ?: 0, true)
            } else {
                progressBar.setProgress(data.currentTopicProgress?.progress ?: 0)
            }
        }
    }

    private fun bindPlayer(player: Player) {

        // Profile picture:
        Picasso.get()
            .load("${"file:///android_asset/avatars/"}${player.avatar}.png")
            .placeholder(R.drawable.avatar_image_placeholder)
            .error(R.drawable.avatar_image_error)
            .into(binding.profileAvatar, null)

        // Profile name
        val message = player.formattedTopicName
        // Without a link movement method, taps would not reach the clickable AchievementLinkSpan.
        binding.profileName.movementMethod = LinkMovementMethod.getInstance()

        val messageSpan = AchievementLinkSpan(this@AchievementsFragment, message)
        val spanBuilder = SpannableStringBuilder()

        val spans = arrayOf<Any>(
                messageSpan,
                UnderlineSpan(),
                ForegroundColorSpan(binding.profileName.context?.let { ContextCompat.getColor(it, R.color.colorOrange) }!!)
        )

        // The builder is empty, so start is 0 and each span covers the whole message. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the start would take the spans and text appended
        // at the end would not.
        val start = spanBuilder.length
        spanBuilder.append("${message}")

        spans.forEach {
            spanBuilder.setSpan(it, start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.profileName.let {
            it.setText(spanBuilder, TextView.BufferType.SPANNABLE)
            it.isSelected = true
            it.isFocusable = true
        }

       // The three loads run as separate coroutines with no set order. Each new playerLiveData
       // value starts all three again.
       screenViewModel.launchInScope { PlayerStatisticsFetcher(screenViewModel, player).fetch() }
       screenViewModel.launchInScope { UserTopicsLoader(screenViewModel).load() }
       screenViewModel.launchInScope { PlayerAchievementsFetcher(screenViewModel, player).fetch() }
    }
}
