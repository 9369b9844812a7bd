/*
 * Each extension here only forwards a read, a write or a call, adding no logic of its own. What a
 * caller sees is therefore exactly the target's behaviour. Some names share one target, so
 * changing the target changes every name that points at it.
 */
package app.course

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import app.base.list.BindingViewHolder
import app.dialog.ConfirmationDialog
import app.dialog.DialogCallback
import app.main.DrawerNavigator
import app.main.MainViewModel
import app.main.ToolbarConfigurator
import app.main.updateHomeStatus
import app.navigation.command.NavCommand
import app.prefs.SettingsStore
import app.task.ViewUtils
import app.topic.select.LoadingViewModel
import app.ui.binding.MainBaseBinding
import app.ui.menu.MenuType
import app.user.UserViewModel
import app.utils.TooltipHelper
import androidx.appcompat.widget.Toolbar
import com.sellenia.edlock.data.model.sources.network.Player
import course.data.CourseData
import course.data.CourseTopicData

// HomeCourseFragment's names for what the tree has under other names.

// fragment_main_course's views: its binding (MainBaseBinding) keeps them in the fields below.
val MainBaseBinding.badgeIcon get() = courseIcon
val MainBaseBinding.courseActive get() = courseItem
val MainBaseBinding.courseActiveLayout get() = loadingContainer
val MainBaseBinding.courseProgress get() = titleView
val MainBaseBinding.courseProgressBar get() = progressBar
val MainBaseBinding.courseTabs get() = footerLayout
/**
 * topicContainerRoot and courseTabs both return footerLayout, so hiding one hides the other.
 */
val MainBaseBinding.topicContainerRoot get() = footerLayout
val MainBaseBinding.courseTitle get() = countLabel
val MainBaseBinding.dimBackground get() = divider
val MainBaseBinding.mediaCourseEmptyView get() = headerLayout
val MainBaseBinding.mediaCourseRv get() = courseList
val MainBaseBinding.topicContainerRv get() = secondaryList
val MainBaseBinding.progressGroup get() = emptyGroup
val MainBaseBinding.shimmerViewContainer get() = shimmerLayout
val MainBaseBinding.studyMessage get() = contentList
val MainBaseBinding.toolbarGift get() = emptyLabel
val MainBaseBinding.videoTab get() = retryLabel
/**
 * Reads go to the binding's stored mCourseViewModel. Writes go through setCourseViewModel, the
 * data-binding setter that triggers a rebind; assigning the field alone would not.
 */
var MainBaseBinding.screenViewModel: HomeCourseViewModel?
    get() = mCourseViewModel
    set(value) = setCourseViewModel(value)
/**
 * Same pattern as screenViewModel: reads mHomeViewModel, writes through setHomeViewModel.
 */
var MainBaseBinding.viewModel: CourseViewCallbacks?
    get() = mHomeViewModel
    set(value) = setHomeViewModel(value)

// The course screen's model: course header, active topic, loading and the calls it makes.
val HomeCourseViewModel.activeTopic get() = lessonLiveData
val HomeCourseViewModel.studyMessages get() = messages
val HomeCourseViewModel.giftVisible get() = courseLiveData
val HomeCourseViewModel.courseChanged get() = refreshEvent
/**
 * The explicit LiveData<Boolean> type lets callers observe loading but not set it.
 */
val HomeCourseViewModel.loading: LiveData<Boolean> get() = getLoading()
val HomeCourseViewModel.preferences get() = prefs
fun HomeCourseViewModel.loadCourse(courseId: Int, topicId: Int) = fetchCourse(courseId, topicId)
fun HomeCourseViewModel.loadInitialData() = fetchUserCredits()
fun HomeCourseViewModel.loadTopics(forced: Boolean) = startCacheData(forced)
/**
 * refreshCourse only sets the loading flag; it starts no fetch itself.
 */
fun HomeCourseViewModel.refreshCourse(loading: Boolean) = setLoading(loading)
/**
 * selectTopic and unlockTopic both identify the topic by its name, not by an id.
 */
fun HomeCourseViewModel.selectTopic(topicName: String) = updateCurrentStatistic(topicName)
fun HomeCourseViewModel.unlockTopic(topicName: String) = unlockTopicByCredit(topicName)
/**
 * sendCommand and navigate only post to the view model; the screen does not call a NavController
 * here.
 */
fun HomeCourseViewModel.sendCommand(command: NavCommand) = postEvent(command)
fun HomeCourseViewModel.navigate(directions: NavDirections) = postDirection(directions)

/**
 * learnerAttributes!! throws a NullPointerException when a course has none, so read progress only
 * on a course that has them.
 */
val CourseData.progress get() = learnerAttributes!!
val CourseTopicData.imageUrl get() = topicImageUrl
/**
 * courseId on a topic returns the topic's topicId.
 */
val CourseTopicData.courseId get() = topicId
val Player.topicId get() = topicID
/**
 * The tooltip getter and setter both use isActiveTopicTip, so a value set here is the value read
 * back.
 */
fun SettingsStore.isActiveTopicTooltipEnabled() = isActiveTopicTip
fun SettingsStore.setActiveTopicTooltipEnabled(enabled: Boolean) { isActiveTopicTip = enabled }
/**
 * The learner id is the stored playerId.
 */
fun SettingsStore.getLearnerId() = playerId

// The shared models: the player (topic changed after a video) and the terms check.
val UserViewModel.topicsChanged get() = playerUpdated
/**
 * The topic name from a video result goes to updatePlayerTopic unchanged.
 */
fun UserViewModel.onVideoResult(topicName: String) = updatePlayerTopic(topicName)
/**
 * Watching showTerms means watching loggedOut.
 */
val MainViewModel.showTerms get() = loggedOut
fun MainViewModel.checkTerms() = launchInScope { updateHomeStatus() }
/**
 * returnToTopics is the loading model's loading value under another name.
 */
val LoadingViewModel.returnToTopics get() = loading

// The host and helpers.
fun DrawerNavigator.showNavigation(show: Boolean) = setDrawerEnabled(show)
fun DrawerNavigator.onAction(type: MenuType) = setSelectedItem(type)
fun ToolbarConfigurator.setupToolbar(toolbar: Toolbar) = configureToolbar(toolbar)
fun Activity.screenWidth() = ViewUtils.getScreenWidth(this)
fun TooltipHelper.attachDismiss(view: View?, handler: Handler) = scheduleDismiss(view, handler)
fun BindingViewHolder<*, *>.bind(position: Int) = bindItem(position)
/**
 * decline may be null and is passed on to configure as it is.
 */
fun ConfirmationDialog.setContent(title: String, text: String, accept: String, decline: String?, callback: DialogCallback?) =
    configure(title, text, accept, decline, callback)
/**
 * prepare only calls showImage.
 */
fun ConfirmationDialog.prepare() = showImage()
