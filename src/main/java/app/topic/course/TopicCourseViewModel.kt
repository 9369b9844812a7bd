/*
 * Loads a player's course over the network and feeds it to the screen through LiveData.
 * fetchCourse gets the session token and requests the course with the player id and selected
 * language. It then hands the answer to publishCourse, which pulls out the chosen lesson, merges
 * linked resources into the topic list and clears the loading flags. topicIndex and lessonIndex
 * keep the last request, so unlockTopicByCredit can spend a credit and reload the same course.
 * Credits, statistics and the question cache are fetched in separate coroutines started with
 * launchInScope.
 */
package app.topic.course

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.locale.LocaleManager
import course.data.CourseData
import course.data.CourseTopicData
import app.network.api.cache.CacheManager
import com.sellenia.edlock.data.model.sources.network.Credits
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcePriority

abstract class TopicCourseViewModel(
        val courseRepository: UserApiSource,
        protected val userRepository: SupportSource,
        protected val creditRepository: PlayerSource,
        private val cacheManager: CacheManager
) : ErrorHandlingViewModel() {

    /**
     * Supplied by each subclass: fetchUserCredits writes the server's remaining count here, and
     * unlockTopicByCredit lowers it by one after a purchase.
     */
    abstract val creditsLiveData: MutableLiveData<Int>

    /**
     * Each holder below is built on first access by the matching factory object further down, and
     * lazy runs it once per instance, so every view model gets its own holders.
     */
    val lessonLiveData: MutableLiveData<CourseTopicData> by lazy(LessonLiveDataFactory)

    val coursesLiveData: SingleLiveEvent<List<CourseTopicData>> by lazy(CoursesLiveDataFactory)

    val courses: MutableLiveData<CourseData> by lazy(CourseLiveDataFactory)

    val eventLiveData: SingleLiveEvent<Pair<List<CourseTopicData>, Credits>> by lazy(EventLiveDataFactory)

    val loadingLiveData: SingleLiveEvent<Boolean> by lazy(LoadingLiveDataFactory)

    /**
     * Not a new holder but the cache manager's own status event, so observers receive its refresh
     * signals directly.
     */
    val refreshEvent: SingleLiveEvent<Void> = cacheManager.cacheStatus
    /**
     * Both are -1 until fetchCourse runs; unlockTopicByCredit reloads only when topicIndex is not
     * -1.
     */
    var topicIndex: Int = -1
    var lessonIndex: Int = -1

    /**
     * Subclasses can clear this to keep linked resources out of the list built by publishCourse.
     */
    protected var sortEnabled = true

    // Counts fetchCourse calls, so only the latest one's answer is published.
    private var courseFetches = 0

    init {
        // Reading loadingLiveData here creates it, so observers start in the loading state before
        // any fetch.
        loadingLiveData.value = true
    }

    open fun fetchCourse(index: Int, lessonIndex: Int) {
        this.topicIndex = index
        this.lessonIndex = lessonIndex
        // Taken before launching, so the number follows call order even if coroutines resume out
        // of order; a call dropped as stale leaves the loading flag for the newer call to clear.
        val fetch = ++courseFetches
        launchInScope {
            loadingLiveData.value = true
            val sessionToken: String = courseRepository.getSessionToken()
            // With no session token, nothing is requested and no course is published.
            if (sessionToken.isEmpty()) {
                loadingLiveData.value = false
                return@launchInScope
            }
            val courseResponse: CourseData = fetchCourses(index, sessionToken)
            // A later call started meanwhile: its course is the one to show, whichever answer
            // comes in last.
            if (fetch != courseFetches) return@launchInScope
            // -1 asks for the player's own course: from here on the index is the course fetched.
            topicIndex = courseResponse.courseId
            publishCourse(courseResponse, lessonIndex)
        }
    }

    suspend fun fetchCourses(courseId: Int, sessionToken: String): CourseData {
        val playerId: String = creditRepository.getPlayerId()
        // Only the language code of the selected locale is sent; the token comes from the caller,
        // and fetchCourse checks it is not empty first.
        val locale = LocaleManager.getSelected().language
        return courseRepository.getUserInfo(courseId, sessionToken, playerId, locale)
    }

    suspend fun fetchCredits(): Credits {
        // Reads the token again itself and does not check it for emptiness; fetchUserCredits does
        // that check before calling.
        val sessionToken = courseRepository.getSessionToken()
        return courseRepository.getCredits(sessionToken)
    }

    fun fetchUserCredits() {
        launchInScope {
            val sessionToken: String = courseRepository.getSessionToken()
            if (sessionToken.isEmpty()) {
                return@launchInScope
            }
            val creditsLiveData = creditsLiveData
            val coursesResponse: Credits = fetchCredits()
            creditsLiveData.value = coursesResponse.remainingCredits
        }
    }

    open fun publishCourse(course: CourseData, lessonIndex: Int) {
        courses.value = course
        // Works on a copy, so removing the selected topic or adding resources leaves course.topics
        // intact for the courses holder.
        var dataList = course.topics.toMutableList()
        if (lessonIndex != -1) {
            dataList = course.topics.toMutableList()
            // lessonIndex is matched against topicId, not a list position. The match is removed
            // from the list and published alone; it is the same object as in course.topics, so its
            // selected flag also shows through courses. With no match, the list and lessonLiveData
            // stay as they were.
            val topic = course.topics.find { it.topicId == lessonIndex }
            if (topic != null) {
                dataList.remove(topic)
                topic.isTopicSelected = true
                lessonLiveData.value = topic
            }
        }
        // The safe call compared with false is true only when linkedResources is non-null and has
        // entries.
        if (sortEnabled && course.linkedResources?.isEmpty() == false) {
            val linkedReses = course.linkedResources.filter { item -> item.resourceImmutableId != "com.edplus.times.tables" }
            // Low-priority resources go to the end of the list, all others to the front
            for (linkedRes in linkedReses) {
                // Each non-low resource is inserted at index 0, so they end up reversed: resources
                // A (normal), B (low), C (normal) with topics T1, T2 give C, A, T1, T2, B.
                if (linkedRes.resourcePriority == ResourcePriority.LOW) {
                    dataList.add(linkedRes)
                } else {
                    dataList.add(0, linkedRes)
                }
            }
        }
        coursesLiveData.value = dataList
        // Both flags are cleared: the base class one and this class's own event.
        setLoading(false)
        loadingLiveData.value = false
    }

    fun updateData() {
        launchInScope { updateDataCoroutine(this@TopicCourseViewModel) }
    }

    fun startCacheData(forced: Boolean = false) {
        launchInScope {
            val locale = LocaleManager.getSelected().language
            // forced defaults to false and goes to the cache manager with the selected language
            // code.
            cacheManager.cacheQuestions(forced, locale)
        }
    }

    fun unlockTopicByCredit(topicName: String) {
        launchInScope {
            setLoading(true)
            // If the purchase throws, loading is cleared before rethrowing, so no credit is
            // deducted and no reload starts.
            try {
                val token = courseRepository.getSessionToken()
                userRepository.purchaseTopicWithCredit(token, topicName)
            } catch (e: Exception) {
                setLoading(false)
                throw e
            }
            // Starts its own coroutine and is not awaited; the score it fetches is not used here.
            updateCurrentStatistic(topicName)
            // Credits are lowered locally, not refetched: 3 becomes 2, while 0 or an unset value
            // leaves the holder untouched.
            var value = creditsLiveData.value ?: 0
            if (value != 0) {
                value -= 1
                creditsLiveData.value = value
            }
            if (topicIndex != -1) {
                // fetchCourse only launches the reload, so the flag below clears before the new
                // course arrives; the reload clears loadingLiveData itself.
                fetchCourse(topicIndex, lessonIndex)
            }
            setLoading(false)
        }
    }

    fun updateCurrentStatistic(topicName: String) {
        launchInScope {
            val token = courseRepository.getSessionToken()
            val playerId = creditRepository.getPlayerId()
            creditRepository.getLessonScore(topicName, token, playerId)
        }
    }

    /**
     * Each factory returns a fresh holder on every invoke and serves as one of the lazy
     * initializers above.
     */
    object CoursesLiveDataFactory : Function0<SingleLiveEvent<List<CourseTopicData>>> {
        override fun invoke(): SingleLiveEvent<List<CourseTopicData>> {
            return SingleLiveEvent()
        }
    }

    object CourseLiveDataFactory : Function0<MutableLiveData<CourseData>> {
        override fun invoke(): MutableLiveData<CourseData> {
            return MutableLiveData()
        }
    }

    object LoadingLiveDataFactory : Function0<SingleLiveEvent<Boolean>> {
        override fun invoke(): SingleLiveEvent<Boolean> {
            return SingleLiveEvent()
        }
    }

    object EventLiveDataFactory : Function0<SingleLiveEvent<Pair<List<CourseTopicData>, Credits>>> {
        override fun invoke(): SingleLiveEvent<Pair<List<CourseTopicData>, Credits>> {
            return SingleLiveEvent()
        }
    }

    object LessonLiveDataFactory : Function0<MutableLiveData<CourseTopicData>> {
        override fun invoke(): MutableLiveData<CourseTopicData> {
            return MutableLiveData()
        }
    }

}
