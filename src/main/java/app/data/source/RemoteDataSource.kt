/*
 * Declares the network calls the data layer relies on: account creation, device registration, user
 * topics, topic details, media courses, credits by license key, a course, and containers. Only
 * getCourse reports failure in its return type, and getTopicDetails may return null instead of
 * details.
 */
package app.data.source

import app.auth.error.DomainError
import app.auth.result.Either
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.Credits
import com.sellenia.edlock.data.model.sources.network.UserTopics
import com.sellenia.edlock.data.model.sources.network.container.Container
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import com.sellenia.edlock.data.model.sources.network.user.AccountResponse
import com.sellenia.edlock.data.model.sources.network.user.UserDevice

interface RemoteDataSource {

    suspend fun createAccount(request: AccountRequest): AccountResponse

    suspend fun getUserTopics(request: UserDataRequest): UserTopics

    suspend fun getMediaCourses(courseId: Int, userId: String): List<MediaCourse>

    suspend fun registerDevice(userDevice: UserDevice): Status

    suspend fun getTopicDetails(topicId: Int, userId: String): TopicDetails?
    suspend fun getCredits(licenseKey: String): Credits

    /**
     * Needs the player id and language as well as the user id; the result holds either a
     * DomainError on the left or the Course on the right.
     */
    suspend fun getCourse(
        courseId: Int,
        userId: String,
        playerId: String,
        language: String
    ): Either<DomainError, Course>

    suspend fun getContainers(userId: String): List<Container>
}
