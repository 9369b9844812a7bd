/*
 * Adapts an account API client into a remote data source. Most calls forward their arguments, pass
 * the returned status to throwIfFailed from the base repository, and then return the same
 * response. The course lookup instead reports its outcome as an Either, with an error value on the
 * left. The media and container calls return the service result without any status check.
 */
package app.data.source.local

import app.auth.error.DomainError
import app.auth.result.Either
import app.data.base.BaseRepository
import app.data.source.RemoteDataSource
import app.network.api2.AccountApi
import app.task.ViewUtils.toFailure
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.Credits
import com.sellenia.edlock.data.model.sources.network.CreditsRequest
import com.sellenia.edlock.data.model.sources.network.UserTopics
import com.sellenia.edlock.data.model.sources.network.container.Container
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetailsRequest
import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import com.sellenia.edlock.data.model.sources.network.user.AccountResponse
import com.sellenia.edlock.data.model.sources.network.user.UserDevice

class UserNetwork(private val service: AccountApi) : BaseRepository(), RemoteDataSource {
    override suspend fun createAccount(request: AccountRequest): AccountResponse {
        // The also block runs the status check only after the response arrives, and it yields the
        // response object unchanged.
        return service.createAccount(request).also {
            throwIfFailed(it.status)
        }
    }

    override suspend fun getUserTopics(request: UserDataRequest): UserTopics {
        return service.getUserTopics(request).also {
            throwIfFailed(it.status)
        }
    }

    /**
     * Unlike the neighbouring calls, this list is returned without passing through throwIfFailed.
     */
    override suspend fun getMediaCourses(courseId: Int, key: String): List<MediaCourse>  = service.getCourseMedia(courseId, key)

    override suspend fun registerDevice(device: UserDevice): Status {
        return service.registerUserDevice(device).also {
            throwIfFailed(it.status)
        }
    }

    override suspend fun getTopicDetails(topicId: Int, topicKey: String): TopicDetails {
        return service.getTopicDetails(TopicDetailsRequest(topicId, topicKey)).also {
            throwIfFailed(it.status)
        }
    }

    override suspend fun getCredits(userId: String): Credits {
        return service.getUserCredits(CreditsRequest(userId)).also {
            throwIfFailed(it.status)
        }
    }

    override suspend fun getCourse(courseId: Int, courseKey: String, topicKey: String, mediaKey: String): Either<DomainError, Course> {
        return try {
            val response = service.getCourse(courseId, topicKey, mediaKey)
            // A non-successful response and a successful one with a null body both become
            // Left(DomainError.Empty), so callers cannot tell the two apart.
            if (response.isSuccessful) {
                response.body()?.let {
                    Either.Right(it)
                }?: Either.Left(
                    DomainError.Empty
                )
            } else {
                Either.Left(DomainError.Empty)
            }
        }catch (e: Throwable) {
            // Any exception thrown by the call or the body handling is converted by toFailure
            // rather than propagated.
            toFailure(e)
        }
    }

    override suspend fun getContainers(key: String): List<Container> {
        // The same fixed "TABLES" argument is sent on every call, and only the key varies.
        return service.getContainers(key, "TABLES")
    }
}
