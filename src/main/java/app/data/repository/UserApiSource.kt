package app.data.repository

import app.container.ContainerData
import com.sellenia.edlock.data.model.sources.network.Credits
import com.sellenia.edlock.data.model.sources.network.UserTopics
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import com.sellenia.edlock.data.model.sources.network.user.AccountResponse
import com.sellenia.edlock.data.model.sources.network.user.UserDevice
import course.data.CourseData

/**
 * Server backed data source exposing user course information, credits and
 * learner specific metadata.
 */
interface UserApiSource {
    /** Retrieves the session token. */
    suspend fun getSessionToken(): String

    /**
     * Sends device information [entity].
     */
    suspend fun registerDevice(entity: UserDevice)

    /**
     * Removes the [token] belonging to the current device.
     */
    suspend fun removeDevice(token: String)

    /** Logs out the current user. */
    suspend fun logoutUser()

    /**
     * Fetches the topics of the user.
     */
    suspend fun getUserTopics(request: UserDataRequest): UserTopics

    /**
     * Retrieves user specific information for the provided [courseId] and
     * identifiers.
     */
    suspend fun getUserInfo(
        courseId: Int,
        userId: String,
        playerId: String,
        locale: String
    ): CourseData

    /**
     * Updates user account information.
     */
    suspend fun updateAccount(request: AccountRequest): AccountResponse

    /** Returns available media for the provided [courseId] and [locale]. */
    suspend fun getMediaCourses(courseId: Int, locale: String): List<MediaCourse>

    /** Retrieves topic details for the provided [courseId] and [locale]. */
    suspend fun getTopicDetails(courseId: Int, locale: String): TopicDetails

    /**
     * Retrieves the credits of the given [userId].
     */
    suspend fun getCredits(userId: String): Credits

    /**
     * Fetches a list of courses for the provided [userId].
     */
    suspend fun getCourses(userId: Int): List<ContainerData>

    /**
     * Retrieves lessons for the given [fullName].
     */
    suspend fun getLessons(fullName: String): List<ContainerData>

    /**
     * Retrieves the course level information for the provided [mode].
     */
    suspend fun getCourseLevel(mode: Int): ContainerData
}
