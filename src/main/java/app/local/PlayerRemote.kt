/*
 * Declares the remote calls for player accounts: learner records per course, player registration
 * and updates, and lookups of player data, achievements and statistics. Every call suspends, so
 * callers must run them from a coroutine.
 */
package app.local

import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.achievements.PlayerAchievements
import com.sellenia.edlock.data.model.sources.network.learner.LearnerRequest
import com.sellenia.edlock.data.model.sources.network.learner.LearnerResponse
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest

interface PlayerRemote {


    /**
     * Path values, a course id and a record count, travel with a request body, and the whole
     * learner result comes back in one response.
     */
    suspend fun fetchLearnerData(
        courseId:Int,
        numberOfRecentRecord: Int,
        learnerRequest: LearnerRequest
    ): LearnerResponse

    /**
     * Both updating and registering report their outcome only through a Status value, with no
     * returned player object.
     */
    suspend fun updatePlayer(player: PlayerUpdate): Status

    suspend fun registerPlayer(player: PlayerRequest): Status

    /**
     * The nullable return lets a lookup yield no player for the username instead of a PlayerData
     * value.
     */
    suspend fun getPlayerData(
        username: String
    ): PlayerData?

    suspend fun getPlayerAchievements(
        usernameKey: String,
        userToken: String,
        allAchievements: Boolean
    ): PlayerAchievements?

    suspend fun getPlayerStatistics(
        usernameKey: String,
        userToken: String
    ): PlayerStatistics?
}
