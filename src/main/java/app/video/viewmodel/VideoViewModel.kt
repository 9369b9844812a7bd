package app.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.ClapSource
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.media.player.QuizControls
import app.media.provider.MediaSource
import app.navigation.command.NavCommand
import app.ui.media.MediaProviderData
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import course.data.CourseTopicData
import course.data.VideoCourseData

/**
 * View model for playing one course topic's video and sending claps for it. setTopic must run
 * first: it records the media id, resolves the media URL inside launchInScope for statusData, and
 * sets the clap count and topic live data directly. sendClapData posts a clap tagged with that
 * media id, the player id and the session token. Going back emits the linked topic on lockData
 * when there is one and closes otherwise, while next and submit always close.
 */
class VideoViewModel(private val playerRepository: PlayerSource, private val userRepository: UserApiSource, private val questionRepository: ClapSource, private val provider: MediaSource) : ErrorHandlingViewModel(), VideoActions,
    QuizControls {


    /**
     * Stays -1 until setTopic runs, so a clap sent before that carries -1 as its topic id.
     */
    private var topicId = -1

    val statusData by lazy {
        SingleLiveEvent<MediaProviderData>()
    }

    val questionData by lazy {
        SingleLiveEvent<Int>()
    }

    val lockData by lazy {
        SingleLiveEvent<CourseTopicData>()
    }

    /**
     * Unlike the event fields above, topicData is a MutableLiveData, so a newly attached observer
     * receives the latest topic.
     */
    val topicData by lazy {
        MutableLiveData<VideoCourseData>()
    }
    private var currentTopic: VideoCourseData? = null

    fun setTopic(topic: VideoCourseData) {
        topicId = topic.courseMediaId
        // The resolved status may arrive after the assignments below, so observers can see the
        // clap count and topic first.
        launchInScope {
            provider.resolve(topic.mediaUrl).also {
                statusData.value = it
            }

        }

        questionData.value = topic.totalClaps
        currentTopic = topic
        topicData.value = topic
    }

    fun sendClapData(clap: Int) {
        launchInScope {
            try {

                // The player id and session token are fetched again for every clap.
                val playerId = playerRepository.getPlayerId()
                val sessionToken = userRepository.getSessionToken()
                val clapData = ClapData(playerId, sessionToken, null, topicId, clap)
                questionRepository.postClap(clapData)
            } catch (e: Exception) {
                // the failure is dropped without being reported
                e.message
            }
        }
    }

    override fun onNextLesson() {
        postEvent(NavCommand.Close)
    }

    override fun onPreviousLesson() {
        // With no current topic or no linked topic, the screen closes instead.
        val prevTopic = currentTopic?.linkedTopic
        if (prevTopic != null) {
            lockData.value = prevTopic
        } else {
            postEvent(NavCommand.Close)
        }
    }

    override fun onSubmit() {
        postEvent(NavCommand.Close)
    }
    /**
     * These quiz controls have no effect in this view model.
     */
    override fun onRetry() {}
    override fun onSkip() {}
    override fun onComplete() {}
    override fun onCancel() {}
}
