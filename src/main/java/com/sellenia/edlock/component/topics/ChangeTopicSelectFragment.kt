/*
 * Lists the topics of a course so the user can open, unlock or switch the current topic, driven by
 * TopicSelectViewModel. onCreate fetches the course for args.containerId and the user's credits
 * before any view exists. onViewCreated sets up the loading state, the toolbar and its title, and
 * enables the drawer. onViewReady then observes three streams. Player updates restart caching. A
 * refresh event ends loading, sets the shared loading flag, leaves this screen for the home course
 * and shows a toast. The loading flag toggles the shimmer.
 */
package com.sellenia.edlock.component.topics

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import app.HomeCourseActions
import app.main.DrawerNavigator
import course.data.CourseTopicData
import app.navigation.command.NavCommand
import app.task.ViewUtils
import app.topic.course.BaseTopicSelectFragment
import app.topic.select.ChangeTopicSelectFragmentArgs
import app.topic.select.LoadingViewModel
import app.topic.select.TopicSelectViewModel
import app.ui.binding.ShimmerToolbarBinding
import app.ui.decoration.DividerItemDecoration
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeTopicSelectFragment : BaseTopicSelectFragment<ShimmerToolbarBinding>(R.layout.fragment_topic_course) {

    private val args: ChangeTopicSelectFragmentArgs by navArgs()
    override val screenViewModel by viewModel<TopicSelectViewModel>()
    /**
     * Activity-scoped through sharedViewModel, so the loading flag set below can be seen by other
     * screens in the same activity.
     */
    private val settingsViewModel by sharedViewModel<LoadingViewModel>()

    override fun setupViews() {
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.run {
            layoutManager = manager
            adapter = this@ChangeTopicSelectFragment.adapter
            // The divider takes its orientation from the same manager, so it matches the list
            // direction.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    manager
                        .orientation,
                    0
                )
            )
        }
    }

    override fun loadCourses() {
        // Posts the navigation action to the gift screen through the view model.
        screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_changeTopicsFragment_to_giftFragment))
    }

    /**
     * Holds the activity only while attached and only when it implements DrawerNavigator.
     */
    var topicListener: DrawerNavigator? = null

    override fun onUnlock(item: CourseTopicData) {
        super.onUnlock(item)
        val topicName = item.topicName
        // After the base handling, the topic is unlocked by credit, keyed by its name.
        screenViewModel.unlockTopicByCredit(topicName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerNavigator) {
            topicListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so both fetches run once per fragment instance and are not repeated
        // when the view is recreated from the back stack.
        screenViewModel.fetchCourse(args.containerId, -1)
        screenViewModel.fetchUserCredits()
    }

    override fun onDetach() {
        super.onDetach()
        topicListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLoadingState(screenViewModel)
        listener?.configureToolbar(binding.toolbar)
        binding.toolbarTitle.text = args.title
        binding.toolbar.visibility = View.VISIBLE
        // Enables the drawer only when the activity implements DrawerNavigator.
        topicListener?.setDrawerEnabled(true);
    }

    override fun onOpenTopic(item: CourseTopicData) {
        super.onOpenTopic(item)
        // After the base handling, the opened topic's name is recorded as the current statistic.
        screenViewModel.updateCurrentStatistic(item.topicName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        sharedViewModel.playerUpdated.observe(viewLifecycleOwner) {
            // Every player update restarts caching with true, whatever value was emitted.
            screenViewModel.startCacheData(true)
        }
        screenViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Loading is turned off and the shared flag is set before navigating, so the next
            // screen sees the loading state. The screen is popped before the home course direction
            // is posted. The toast is shown only while a context is still available.
            screenViewModel.setLoading(false)
            settingsViewModel.loading.value = true
            handleCommand(NavCommand.NavigateUp)
            screenViewModel.postDirection(HomeCourseActions.toHomeCourse())
            context?.let {
                Toast.makeText(it, R.string.current_topic_update, Toast.LENGTH_SHORT).show()
            }
        }
        screenViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

    }

    private fun showShimmer() {
        // The container is passed together with whether the adapter currently has no items.
        ViewUtils.startShimmer(binding.shimmerViewContainer, adapter.items.isEmpty())
    }

    private fun hideShimmer() {
        ViewUtils.stopShimmer(binding.shimmerViewContainer)
    }
}
