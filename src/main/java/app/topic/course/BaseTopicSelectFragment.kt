/*
 * Shared logic for topic-selection screens: an adapter lists courses from TopicCourseViewModel,
 * and a TopicDialog shows the pressed topic with a credits value. Observers registered in
 * onViewReady keep the list, the credits value and any pending selection in sync. When the dialog
 * asks for more, the fragment remembers the topic, sets pendingSelection and calls loadCourses.
 * The next eventLiveData emission holding a topic with the same name reopens the dialog. Opening a
 * topic unlocks it by credit when it is locked, passes it to the shared UserViewModel and
 * dismisses the dialog.
 */
package app.topic.course

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.fragment.BaseViewModelFragment
import app.main.ToolbarConfigurator
import app.navigation.Navigator
import app.navigation.command.NavCommand
import app.topic.dialog.TopicDialog
import app.topic.dialog.TopicDialogListener
import app.topics.navigation.TopicContainerBackNavigator
import app.ui.callback2.PageClosedListener
import app.ui.flow.OnboardingState
import app.user.UserViewModel
import course.data.CourseTopicData
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import topic.course.adapter.CourseItemAdapter

/**
 * Base screen for selecting topics
 */
abstract class BaseTopicSelectFragment<T : ViewDataBinding>(layoutId: Int) :
    BaseViewModelFragment<T, TopicCourseViewModel>(layoutId), PageClosedListener,
    TopicDialogListener {
    protected var listener: ToolbarConfigurator? = null
    /**
     * Stays true from onGetMore until eventLiveData delivers a topic matching currentTopic by
     * name; while true, onViewCreated reshows the dialog and calls updateData.
     */
    private var pendingSelection = false
    protected var currentTopic: CourseTopicData? = null

    private val viewModelLazy by viewModel<TopicCourseViewModel>()
    override val screenViewModel: TopicCourseViewModel
        get() = viewModelLazy

    private val sharedViewModelLazy by sharedViewModel<UserViewModel>()
    /**
     * Last value received from the view model's credits live data
     */
    protected var selectedIndex = 0
        private set
    /**
     * Yields null when the fragment has no context on first access, and since lazy caches that
     * result, the dialog then stays null for this instance.
     */
    private val dialogLazy by lazy {
        context?.let { context ->
            TopicDialog(context, this).apply {
                create()
            }
        }
    }
    private val adapterLazy by lazy {
        CourseItemAdapter(::onItemPressed)
    }
    /**
     * Built on first use, so the fragment must already be inside a navigation host by then.
     */
    private val selectionSourceLazy by lazy { TopicContainerBackNavigator(findNavController()) }

    protected abstract fun setupViews()

    override val navigator: Navigator get() = selectionSourceLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A recreated view with a selection still pending reshows the dialog for the remembered
        // topic and requests fresh data.
        if (pendingSelection){
            currentTopic?.let { showDialog(it, selectedIndex) }
            screenViewModel.updateData()
        }
    }

    override fun onViewReady() {
        screenViewModel.coursesLiveData.observe(viewLifecycleOwner, Observer { courses ->
            setCourses(courses)
        })

        screenViewModel.creditsLiveData.observe(viewLifecycleOwner, Observer<Int> {
            selectedIndex = it
            dialog?.apply {
                selectedTopic?.let {
                    val isLocked = it.status == TopicStatus.LOCKED
                    // Only locked topics have their credits rebound, using the newly received
                    // value.
                    if (isLocked) bindCredits(it, selectedIndex, OnboardingState.DEFAULT)
                }
            }
        })

        screenViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { data ->
            if (pendingSelection) {
                // Topics are matched by topicName here, not by id; with no match pendingSelection
                // stays true, so a later emission can still reopen the dialog.
                val pairTopic = data.first.firstOrNull {currentTopic?.topicName == it.topicName}
                pairTopic?.let {
                    showDialog(it, data.second.remainingCredits)
                    pendingSelection = false
                }
            }
        })
    }

    protected open fun showDialog(
        item: CourseTopicData,
        position: Int
    ) {
        dialog?.let {
            it.bindTopic(item, position, OnboardingState.DEFAULT)
            if (!it.isShowing) it.show()
        }
    }

    protected open fun onItemPressed(item: CourseTopicData, position: Int) {
        showDialog(item, selectedIndex)
    }

    override fun onUnlock(item: CourseTopicData) {
    }

    override fun onOpenTopic(item: CourseTopicData) {
        screenViewModel.setLoading(true)
        val topicName = item.topicName
        // The unlock request is sent only for locked topics, while updatePlayerTopic and the
        // dismissal run in both cases without waiting for it.
        if (item.status == TopicStatus.LOCKED) {
            screenViewModel.unlockTopicByCredit(topicName)
        }
        sharedViewModel.updatePlayerTopic(topicName)
        onDismissed()
    }

    override fun onGetMore(currentTopic: CourseTopicData) {
        onDismissed()
        // onDismissed runs first because it clears currentTopic when the dialog is showing;
        // assigning afterwards keeps the topic for the pending selection.
        this.currentTopic = currentTopic
        pendingSelection = true
        loadCourses()
    }

    override fun onDismissed() {
        dialog?.let {
            if (it.isShowing) {
                dialog?.dismiss()
                currentTopic = null // release reference
            }
        }
    }

    protected open fun setCourses(courses: List<CourseTopicData>) {
        adapter.items = courses
        adapter.notifyDataSetChanged()
        // Topics are matched by topicId; a match replaces currentTopic with the fresh data and
        // reshows the dialog.
        courses.forEach {
            if (currentTopic?.topicId == it.topicId){
                currentTopic = it
                showDialog(it, selectedIndex)
            }
        }
    }

    override fun releaseResources() {

    }

    override fun onPageClosed() {
        handleCommand(NavCommand.NavigateUp)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    protected abstract fun loadCourses()

    protected val adapter
        get() = adapterLazy

    protected open val dialog: TopicDialog?
        get() = dialogLazy

    protected open val sharedViewModel: UserViewModel
        get() = sharedViewModelLazy
}
