/*
 * Declares suspend Retrofit endpoints for courses, containers, device registration, credits, topic
 * details, account creation and user topics. Every path is relative, so each resolves against the
 * client's base URL. Retrofit builds the implementation, and each call suspends until the reply is
 * converted. Most methods return the converted body directly, so a non-2xx status surfaces as a
 * thrown HttpException. getCourse instead hands back the raw Response for the caller to inspect.
 */
package app.network.api2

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    /**
     * Wrapping Course in Response means an error status does not throw, so callers must check
     * isSuccessful and handle a null body. For example, courseId 12 becomes the path courses/12,
     * with learnerId and locale sent as query parameters.
     */
    @GET("courses/{id}")
    suspend fun getCourse(
        @Path("id") courseId: Int, @Query("learnerId") learnerId: String, @Query("locale") language: String
    ): Response<Course>

    @GET("containers")
    suspend fun getContainers(@Query("locale") locale: String, @Query("shortcode") shortcode: String): List<Container>

    @GET("courses/{id}/media")
    suspend fun getCourseMedia(@Path("id") courseId: Int, @Query("locale") language: String): List<MediaCourse>

    @POST("registerUserDevice")
    suspend fun registerUserDevice(@Body requestBody: UserDevice): Status

    @POST("getUserCredits")
    suspend fun getUserCredits(@Body requestBody: CreditsRequest): Credits

    @POST("getTopicDetails")
    suspend fun getTopicDetails(@Body requestBody: TopicDetailsRequest): TopicDetails

    @POST("createAccount")
    suspend fun createAccount(@Body requestBody: AccountRequest): AccountResponse

    @POST("getUserTopics")
    suspend fun getUserTopics(@Body requestBody: UserDataRequest): UserTopics
}
