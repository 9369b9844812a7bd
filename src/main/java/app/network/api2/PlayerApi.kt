/*
 * Declares player and learner endpoints: POST calls that create or update a player and fetch
 * statistics, achievements and players data, plus one PUT that updates a learner. Every method
 * returns the converted body, so an error status is thrown as an HttpException rather than
 * returned.
 */
package app.network.api2

import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.PlayerDataRequest
import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.achievements.PlayerAchievements
import com.sellenia.edlock.data.model.sources.network.learner.LearnerRequest
import com.sellenia.edlock.data.model.sources.network.learner.LearnerResponse
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PlayerApi {

    @POST("updatePlayer")
    suspend fun updatePlayer(@Body requestBody: PlayerUpdate): Status

    @POST("createPlayer")
    suspend fun createPlayer(@Body requestBody: PlayerRequest): Status

    @POST("getPlayerStatistics")
    suspend fun getPlayerStatistics(@Body requestBody: UserDataRequest): PlayerStatistics

    @POST("getPlayerAchievements")
    suspend fun getPlayerAchievements(@Body requestBody: UserDataRequest): PlayerAchievements

    @POST("getUserPlayersData")
    suspend fun getUserPlayersData(@Body requestBody: PlayerDataRequest): PlayerData

    /**
     * Both ids are filled into the path, so userId 7 and learnerId 3 give users/7/learners/3, and
     * the learner changes travel in the body.
     */
    @PUT("users/{userId}/learners/{learnerId}")
    suspend fun updateLearner(
        @Path("userId") userId: Int,
        @Path("learnerId") learnerId: Int,
        @Body requestBody: LearnerRequest
    ): LearnerResponse
}
