/*
 * Backs the home course screen and loads the study messages once when it is created and again
 * whenever the count or connection setting changes. It resolves a course level for a topic, then
 * either hands it to the inherited course loading or redirects to the topic container, and after
 * that loads the topic's media courses. A counter drops the results of any fetch that a newer one
 * has overtaken. Notice answers are stored as reminder choices in the settings, and the loading,
 * retry, error, empty and content callbacks become visibility flags or navigation events.
 */
package app.course

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.auth.state2.AuthState
import app.container.ContainerData
import app.data.repository.BadgeSource
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.databinding.ErrorState
import app.livedata.SingleLiveEvent
import app.locale.LocaleManager
import app.model.entity.NoticeType
import app.model.entity.StudyMessage
import app.navigation.command.NavCommand
import app.navigation.command.NavigationCommand
import app.network.api.cache.CacheManager
import app.prefs.SettingsStore
import app.rating.list.RateItemListener
import app.topic.course.TopicCourseViewModel
import app.ui.flow.ReminderChoice
import course.data.CourseData
import course.data.CourseTopicData
import course.data.VideoCourseData
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import java.util.Calendar

/**
 * The initialFlag constructor value only seeds courseLiveData. The listener is registered in init
 * and must be removed in onCleared, so that it does not outlive this ViewModel.
 */
class HomeCourseViewModel(
    playerRepository: PlayerSource,
    private val repository: UserApiSource,
    mainRepository: SupportSource,
    cacheManager: CacheManager,
    val prefs: SettingsStore,
    private val studyMessageRepository: BadgeSource,
    private val initialFlag: Boolean
) : TopicCourseViewModel(repository, mainRepository, playerRepository, cacheManager), CourseViewCallbacks,
    RateItemListener {

    /**
     * Set only by the latest fetchCourse that was not overtaken. showContent reads it to fill the
     * navigation arguments, and -1 and an empty title stand in when it is null.
     */
    private var currentCourse: ContainerData? = null
    val visible = MutableLiveData<Boolean>(true)
    /**
     * Exposed as creditsLiveData. Nothing in this class assigns it.
     */
    private val count = MutableLiveData<Int>()
    val mediaCourses by lazy { MutableLiveData<List<MediaCourse>>() }
    val messages = MutableLiveData<List<StudyMessage>>()

    val mediaEvent by lazy { SingleLiveEvent<VideoCourseData>() }

    // Reloads the study messages whenever the count or connection setting changes
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "key_count" || key == "key_connection") {
            launchInScope {
                // Stores today's day of the year before refreshing, for example 32 on February 1,
                // so the stored day matches the moment the badges were reloaded.
                prefs.setDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                messages.value = studyMessageRepository.getBadges()
            }
        }
    }
    val courseLiveData by lazy { MutableLiveData<Boolean>() }
    var topics: List<CourseTopicData> = emptyList()

    // Counts fetchCourse calls: an earlier call that is still reading stops, as the latest one
    // (a player's new topic) replaces it.
    private var homeFetches = 0

    init {
        courseLiveData.value = initialFlag
        // The listener is kept in a field because SharedPreferences does not hold a strong
        // reference to it. A local lambda could be garbage-collected and stop firing.
        prefs.preferences.registerOnSharedPreferenceChangeListener(prefsListener)
        launchInScope {
            prefs.setDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
            messages.value = studyMessageRepository.getBadges()
        }
    }

    override fun onCleared() {
        prefs.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
        super.onCleared()
    }

    override fun fetchCourse(
        topicIndex: Int,
        lessonIndex: Int
    ) {
        // Each call takes a new token. If calls 1 and 2 overlap, call 1 resumes with 1 != 2 and
        // returns before it touches currentCourse, the indices or the media list.
        val fetch = ++homeFetches
        launchInScope {
            val locale = LocaleManager.getSelected().toTag()
            // Awaited before the course level lookup, so the lessons for the current locale are
            // requested first.
            repository.getLessons(locale)
            val course = repository.getCourseLevel(topicIndex)
            // Checked only after both suspending reads, because a newer call can start during
            // either one.
            if (fetch != homeFetches) return@launchInScope
            currentCourse = course
            if (currentCourse == null) {
                // When no course level exists, the screen is replaced by the topic container, with
                // -1 and a single space as the arguments.
                postEvent(NavigationCommand.Replace(HomeCourseFragmentDirections.actionToHomeTopicContainer(-1, " ")))
            } else {
                // The indices are recorded only for a known course, before the inherited loading
                // runs with them.
                this@HomeCourseViewModel.topicIndex = topicIndex
                this@HomeCourseViewModel.lessonIndex = lessonIndex
                super@HomeCourseViewModel.fetchCourse(topicIndex, lessonIndex)
            }
            // Runs in both branches with the same token, so the media list is refreshed even after
            // a redirect.
            fetchMediaCourses(topicIndex, fetch)
        }
    }

    private suspend fun fetchMediaCourses(topicId: Int, fetch: Int) {
        val locale = LocaleManager.getSelected().toTag()
        val courses = repository.getMediaCourses(topicId, locale)
        // A second check, because getMediaCourses suspends. A list that arrives after a newer
        // fetchCourse started is discarded.
        if (fetch == homeFetches) mediaCourses.value = courses
    }

    override val creditsLiveData: MutableLiveData<Int>
        get() = count

    override fun publishCourse(
        course: CourseData,
        index: Int
    ) {
        // Keeps the topics of the most recently published course, assigned before the parent
        // publishes it.
        topics = course.topics
        super.publishCourse(course, index)
    }

    override fun onAccept(type: NoticeType) {
        // Each handled notice stores a reminder choice and then posts an auth, navigation or error
        // event. Unlisted types do nothing here, but the messages are still cleared afterwards.
        when (type) {
            NoticeType.CONNECTION -> postDirection(ErrorState.defaultError())
            NoticeType.REST -> {
                prefs.rest = ReminderChoice.NEVER
                postEvent(AuthState.SignedOut)
            }

            NoticeType.ACCOUNT -> {
                prefs.account = ReminderChoice.LATER
                postDirection(ErrorState.accountError())
            }

            NoticeType.REFERER -> {
                prefs.refer = ReminderChoice.NEVER
                postEvent(NavCommand.Close)
            }

            else -> {}
        }
        clearMessages()
    }

    override fun onReject(type: NoticeType) {
        // Declining mostly postpones the notice, except CONNECTION, which turns the connection
        // setting off, and REFERER, which is suppressed for good, as it is on accept.
        when (type) {
            NoticeType.CONNECTION -> prefs.isConnection = false
            NoticeType.REST -> prefs.rest = ReminderChoice.LATER
            NoticeType.ACCOUNT -> prefs.account = ReminderChoice.LATER
            NoticeType.REFERER -> prefs.refer = ReminderChoice.NEVER
            else -> {}
        }
        clearMessages()
    }

    fun clearMessages() {
        messages.value = emptyList()
    }

    override fun showLoading() {
        // Written only when the value is explicitly false, so observers are not notified again
        // while it is already true.
        if (visible.value == false) {
            visible.value = true
        }
    }

    override fun showRetry() {
        if (visible.value == true) {
            visible.value = false
        }
    }

    override fun showError() {
        postDirection(ErrorState.defaultError())
    }

    override fun showEmpty() {
        postDirection(ErrorState.emptyError())
    }

    /**
     * Navigates to the topic container of the course's parent. Without a course, it uses -1 and an
     * empty title, unlike the single space used by the redirect in fetchCourse.
     */
    override fun showContent() {
        val course = currentCourse
        val topic = HomeCourseFragmentDirections.actionToHomeTopicContainer(
            course?.parentId ?: -1,
            course?.displayName ?: ""
        )
        postEvent(NavigationCommand.Direction(topic))
    }

}
