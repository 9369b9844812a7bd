/*
 * Implements UserApiSource by routing each call to a remote source, a local database source or an
 * in-memory course cache. Most methods pass straight through to one source. registerDevice,
 * getUserInfo and getLessons instead build anonymous resource objects whose overridden hooks
 * decide whether to use cached data, fetch remotely and store the result. Each of these three
 * turns an Either.Left into a thrown exception, so callers get only a value or an error. Where !!
 * is applied, a null result raises NullPointerException rather than returning null.
 */
package com.sellenia.edlock.data.repository.impl

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.Credits
import com.sellenia.edlock.data.model.sources.network.UserTopics
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import com.sellenia.edlock.data.model.sources.network.user.AccountResponse
import com.sellenia.edlock.data.model.sources.network.user.UserDevice
import app.data.repository.UserApiSource
import app.data.source.RemoteDataSource
import app.data.source.LocalDataSource
import app.data.source.CourseCache
import app.data.resource.NetworkBoundResource
import app.data.mapper.ContainerMapper
import app.auth.result.Either
import app.container.ContainerData
import com.sellenia.edlock.data.model.sources.network.container.Container
import course.data.CourseData
import valvolin.resource.ValvoLinResource
import i.a.a.l.error.BadRequestException

class IUserRepository(
    private val networkSource: RemoteDataSource,
    private val databaseSource: LocalDataSource,
    private val memorySource: CourseCache
) : UserApiSource {

    override suspend fun updateAccount(accountRequest: AccountRequest): AccountResponse =
        networkSource.createAccount(accountRequest)

    override suspend fun getUserTopics(request: UserDataRequest): UserTopics =
        networkSource.getUserTopics(request)

    override suspend fun getMediaCourses(topicId: Int, currentLocale: String): List<MediaCourse> {
        return networkSource.getMediaCourses(topicId, currentLocale)
    }

    override suspend fun registerDevice(userDevice: UserDevice) {
        // The stored access token serves as the cached value and the network Status as the fetched
        // one, so the cache check compares tokens rather than registration records.
        val result = object : ValvoLinResource<String, Status>() {

            override suspend fun fetchFromNetwork(): Status {
                return networkSource.registerDevice(userDevice)
            }

            override suspend fun loadFromDb(): String? {
                return databaseSource.getAccessToken()
            }

            override suspend fun saveCallResult(item: Status) {
                if (item.status == Status.ResponseStatus.SUCCESS) {
                    // The token is saved only on SUCCESS, so after a failed registration the
                    // stored value still differs from deviceToken and the next call fetches again.
                    databaseSource.saveAccessToken(userDevice.deviceToken)
                }
            }

            // Registers again only when the stored token differs from the device's one
            override fun shouldFetch(data: String?): Boolean {
                return userDevice.deviceToken != data
            }

        }.asResult()
        // A successful registration carries no value the caller needs, so the Right branch does
        // nothing.
        when (result) {
            is Either.Right -> {
            }
            is Either.Left -> {
                throw BadRequestException()
            }
        }
    }

    override suspend fun getTopicDetails(courseId: Int, userId: String): TopicDetails =
        networkSource.getTopicDetails(courseId, userId)!!

    override suspend fun getCredits(userId: String): Credits = networkSource.getCredits(userId)

    /**
     * If no container is stored for courseId, this throws instead of returning null.
     */
    override suspend fun getCourseLevel(courseId: Int): ContainerData =
        databaseSource.getContainer(courseId)!!

    override suspend fun getUserInfo(
        courseId: Int,
        key: String,
        scope: String,
        tag: String
    ): CourseData {
        // The cache is keyed by courseId alone, while key, scope and tag reach only the remote
        // call.
        val result = object : NetworkBoundResource<CourseData, Course>() {

            override suspend fun loadFromDb() = memorySource.getCourse(courseId)

            override suspend fun fetchFromRemote() = networkSource.getCourse(courseId, key, scope, tag)

            override suspend fun saveCallResult(result: Course) {
                memorySource.putCourse(courseId, result)
            }
        }.asEither()

        // Any Left result is reported only as a BadRequestException, so the failure detail is not
        // passed on.
        return when (result) {
            is Either.Right -> result.success
            is Either.Left -> {
                throw BadRequestException()
            }
        }
    }

    override suspend fun getLessons(courseId: String): List<ContainerData> {
        val result = object : ValvoLinResource<List<ContainerData>, List<Container>>() {

            // A fetch is forced only when nothing is stored: null or an empty list fetches, while
            // a list with even one container does not.
            override fun shouldFetch(data: List<ContainerData>?) = data.isNullOrEmpty()

            // Returns true for every value, including a non-empty cached list.
            override fun shouldFetchInBackground(data: List<ContainerData>?) = true

            override suspend fun fetchFromNetwork(): List<Container> {
                return networkSource.getContainers(courseId)
            }

            override suspend fun loadFromDb(): List<ContainerData>? {
                return databaseSource.getAllContainers()
            }

            override suspend fun saveCallResult(item: List<Container>) {
                // Network containers are mapped to ContainerData before saving, so the database
                // holds the same type that loadFromDb returns.
                val entities = ContainerMapper().mapAll(item)
                databaseSource.saveContainers(entities)
            }
        }.asResult()
        // Unlike the other resource-backed methods, a Left here becomes a plain Throwable that
        // carries the failure text.
        return when (result) {
            is Either.Right -> result.success
            is Either.Left -> throw Throwable("Topics error: ${result.failure}")
        }
    }

    /**
     * Only the in-memory course cache is cleared, and tokens and containers in the database stay
     * as they were.
     */
    override suspend fun logoutUser() {
        memorySource.clear()
    }

    /**
     * If no user ID is stored, this throws instead of returning null.
     */
    override suspend fun getSessionToken() = databaseSource.getUserId()!!

    override suspend fun getCourses(userId: Int): List<ContainerData> {
        return databaseSource.getContainers(userId)
    }

    override suspend fun removeDevice(deviceId: String) {
        databaseSource.saveUserId(deviceId)
    }
}
