/*
 * Builds a FeedbackRequest from the user's message plus session, player and device data, and sends
 * it through SupportSource. sendFeedback calls prepareFeedback inside launchInScope, so the
 * repository reads and the network call run as suspend calls in that scope. Results come back
 * through two one-shot events. errorMessage carries any server title and body text, and is set
 * before sendStatus. sendStatus tells whether the send succeeded.
 */
package app.feedback

import app.base.model.ErrorHandlingViewModel
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.prefs.SettingsStore
import app.task.ViewUtils
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FeedbackViewModel(
    val prefs: SettingsStore,
    private val mainRepository: SupportSource,
    private val userRepository: UserApiSource,
    private val playerRepository: PlayerSource
) : ErrorHandlingViewModel() {
    /**
     * Posts true or false once per send.
     */
    val sendStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Posted only when the server returned a non-blank title or body.
     */
    val errorMessage: SingleLiveEvent<String?> = SingleLiveEvent()

    /**
     * Suspends while reading the session token and player id, then stamps the request with the
     * current time.
     */
    suspend fun prepareFeedback(
        feedbackMessage: String,
        email: String,
        deviceInfo: String?,
        mediaId: String?
    ): FeedbackRequest {
        val userId = userRepository.getSessionToken()
        val playerId = playerRepository.getPlayerId()

        // The time is formatted in UTC to whole seconds, with a literal Z suffix, so it does not
        // depend on the device time zone.
        val dateTimeUpdated: Date = Date()
        val timeZone = TimeZone.getTimeZone("UTC")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        simpleDateFormat.timeZone = timeZone
        val timeSpentValue: String = simpleDateFormat.format(dateTimeUpdated)

        return FeedbackRequest(
            userID = userId,
            playerID = playerId,
            timeFeedbackProvided = timeSpentValue,
            app = "com.edplus.times.tables",
            appVersion = "5.14.0"
        ).also {
            it.deviceModel = ViewUtils.deviceModel
            it.deviceOS = ViewUtils.deviceOS
            it.company = "Acme"
            it.feedback = feedbackMessage
            it.userEmail = email
            it.questionID = deviceInfo
            it.questionMediaID = mediaId
        }
    }

    fun sendFeedback(feedbackMessage: String, email:String, deviceInfo:String?, mediaId:String?) {
        launchInScope {

            val feedbackRequest = prepareFeedback(feedbackMessage, email, deviceInfo, mediaId)
            // The message is the title followed by a space and then the body. For title "Oops" and
            // body "Try later" this gives "Oops Try later". A title alone leaves a trailing space.
            var errorMessageBuilder = ""
            val result = mainRepository.sendFeedback(
                feedbackRequest
            )
            result.userMessageTitle?.let{title ->
                errorMessageBuilder = "$title "
            }
            result.userMessageBody?.let{body ->
                errorMessageBuilder += body
            }

            // A reply with no title or body, or only whitespace, posts no error message.
            if(!errorMessageBuilder.isNullOrBlank()){
                errorMessage.value = errorMessageBuilder
            }
            // the first response status constant marks a successful send
            sendStatus.value = result.status?.ordinal == 0
        }
    }
}
