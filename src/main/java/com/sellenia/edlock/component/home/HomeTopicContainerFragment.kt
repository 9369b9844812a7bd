/*
 * Lists the child items of one topic container and navigates deeper into containers or into a
 * course. The topic id from the navigation arguments goes to HomeTopicViewModel in onCreate, which
 * fetches the containers and their parent. onViewReady then observes those results, the loading
 * and gift flags, and two activity-shared view models, one giving a loading signal and one the
 * current player. Tapping a container opens this same fragment again for the new id through
 * actionSelf. Tapping a course opens the course screen with the last known player id.
 */
package com.sellenia.edlock.component.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.view.ext.hideLoadingShimmer
import app.util.view.ext.showLoadingShimmer
import com.edplus.times.tables.R
import app.databinding.ErrorState
import app.navigation.command.NavCommand
import app.base.fragment.BaseViewModelFragment
import app.main.ToolbarConfigurator
import app.topic.select.LoadingViewModel
import app.ui.itemcontainer.ItemContainerAdapter
import app.user.UserViewModel
import app.container.ContainerType as TopicContainerType
import app.container.ContainerData as TopicItem
import app.course.CourseEventListener
import app.course.HomeTopicContainerFragmentArgs
import app.course.HomeTopicContainerFragmentDirections
import app.course.HomeTopicViewModel
import com.sellenia.edlock.data.model.sources.network.Player
import app.ui.binding.CourseListBinding
import app.ui.decoration.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HomeTopicContainerFragment : BaseViewModelFragment<CourseListBinding, HomeTopicViewModel>(
        R.layout.fragment_main_container), CourseEventListener {

    private val navArgs by navArgs<HomeTopicContainerFragmentArgs>()

    private val topicAdapter by lazy {
        ItemContainerAdapter(clickListener = ::handleNavigationEvent)
    }
    private val mainViewModel by sharedViewModel<LoadingViewModel>()
    private val progressViewModel by sharedViewModel<UserViewModel>()
    /**
     * Stays -1 until the shared player LiveData first emits. After that it holds the player's
     * topicID, or 0 when that is null, and is passed as playerId when a course is opened.
     */
    private var playerId: Int = -1

    private var callbacks: ToolbarConfigurator? = null

    override val screenViewModel: HomeTopicViewModel by viewModel()

    override fun releaseResources() {
        // no op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            callbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so the fetches run once per fragment
        // instance and not again each time the view is rebuilt from the back stack; topicId is
        // assigned before the fetch calls.
        with(screenViewModel) {
            topicId = navArgs.topicID
            fetchContainerById(topicId)
            fetchParent()
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.courseViewModel = screenViewModel
        // The divider takes its orientation from this manager, so the list and its dividers stay
        // vertical together.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = topicAdapter
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                        binding.recyclerView.context,
                        linearLayoutManager.orientation, 0
                )
        )
        updateTitle(navArgs.title)
        binding.courseListener = this
        callbacks?.configureToolbar(binding.toolbar)
    }

    override fun onViewReady() {
        screenViewModel.containers.observe(viewLifecycleOwner) { topics -> submitTopics(topics) }
        screenViewModel.parentLiveData.observe(viewLifecycleOwner) { topic -> updateHeader(topic) }
        screenViewModel.loading.observe(viewLifecycleOwner) { loading -> setShimmerVisible(loading) }
        screenViewModel.initialFlag.observe(viewLifecycleOwner) { enabled -> setGiftVisible(enabled) }
        // Any true value from the shared loading signal clears this screen and all its stacked
        // copies from the back stack; see popToHome.
        mainViewModel.loading.observe(viewLifecycleOwner) { loading -> popToHome(loading) }
        progressViewModel.playerLiveData.observe(viewLifecycleOwner) { player -> setPlayerId(player) }
    }

    override fun onRatingRequested() {
        screenViewModel.postDirection(ErrorState.generic())
    }

    override fun onRatingDismissed() {
        screenViewModel.postDirection(ErrorState.empty())
    }

    /**
     * With a known parent, closing goes to that parent's parentId with an empty title; a missing
     * parentId becomes -1, which updateTitle shows as the root heading. Without a parent, the
     * screen just navigates up.
     */
    override fun onPageClosed() {
        val parent = screenViewModel.parentLiveData.value
        if (parent != null) {
            navigateToTopic(parent.parentId ?: -1, "")
        } else {
            screenViewModel.postEvent(NavCommand.NavigateUp)
        }
    }

    private fun updateTitle(title: String) {
        // Id -1 marks the root level, so fixed strings are used and title is ignored. Otherwise
        // the heading is the learn prefix, a space and the title; for example, title "Fractions"
        // gives the prefix followed by " Fractions".
        if(navArgs.topicID == -1) {
            binding.containerTitle.text = getString(R.string.container_title)
            binding.containerSubTitle.text = getString(R.string.container_subtitle)
        } else {
            val text = getString(R.string.container_learn) + " " + title
            binding.containerTitle.text = text
            binding.containerSubTitle.text = getString(R.string.container_subtitle_course)
        }
    }

    /**
     * A null item hides the back and change-topic controls. A non-null item shows them and, when
     * it has a displayName, replaces the title set from the arguments.
     */
    private fun updateHeader(item: TopicItem?) {
        if (item != null) {
            item.displayName?.let { updateTitle(title = it) }
        }
        binding.containerBack.visibility = if (item != null) View.VISIBLE else View.GONE
        binding.containerChangeTopic.visibility = if (item != null) View.VISIBLE else View.GONE

    }

    /**
     * A container with no id navigates to -1, the root level, and a missing name becomes an empty
     * title; any other container type is ignored.
     */
    internal fun handleNavigationEvent(topic: TopicItem) {
        when (topic.containerType) {
            TopicContainerType.CONTAINER -> {
                navigateToTopic(topic.containerId ?: -1, topic.displayName ?: "")
            }
            TopicContainerType.COURSE -> {
                val directions = HomeTopicContainerFragmentDirections.actionToHomeCourseFragment(
                        courseId = topic.containerId ?: -1,
                        playerId = playerId
                )
                screenViewModel.postDirection(directions)
            }
            else -> {
            }
        }
    }

    private fun setPlayerId(player: Player) {
        playerId = player.topicID ?: 0
    }

    private fun submitTopics(items: List<TopicItem>) {
        // Replaces the whole list and redraws every row.
        topicAdapter.items = items
        topicAdapter.notifyDataSetChanged()
    }

    private fun setGiftVisible(visible: Boolean) {
        when {
            visible -> binding.toolbarGift.visibility = View.VISIBLE
            else -> binding.toolbarGift.visibility = View.GONE
        }
    }

    /**
     * Passes the adapter's current item count, which is 0 before the first list arrives.
     */
    private fun setShimmerVisible(visible: Boolean) {
        when {
            visible -> binding.shimmerViewContainer.showLoadingShimmer(topicAdapter.itemCount)
            else -> binding.shimmerViewContainer.hideLoadingShimmer()
        }
    }

    /**
     * popBackStack with inclusive true removes the topmost homeTopicContainerFragment entry and
     * everything above it, and returns false once none is left. The loop therefore keeps popping
     * until every stacked copy pushed by actionSelf is gone.
     */
    private fun popToHome(visible: Boolean) {
        if (visible) {
            var status = true
            while (status) {
                status = findNavController().popBackStack(R.id.homeTopicContainerFragment, true)
            }
        }
    }

    private fun navigateToTopic(id: Int, title: String) {
        screenViewModel.postDirection(
            HomeTopicContainerFragmentDirections.actionSelf(
                id = id,
                title = title
            )
        )
    }
}
