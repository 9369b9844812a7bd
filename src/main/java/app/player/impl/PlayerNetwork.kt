/*
 * Wraps PlayerApi calls for the remote player source and builds the request object each endpoint
 * expects from the plain arguments. Each method is a single suspend call. For the methods that
 * check status, throwIfFailed can end the call with its exception before the response reaches the
 * caller. Nothing is cached or shared between calls.
 */
package app.player.impl

import app.data.base.BaseRepository
import app.local.PlayerRemote
import app.network.api2.PlayerApi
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

/**
 * Each call except fetchLearnerData passes the response's status to throwIfFailed from
 * BaseRepository before returning the response.
 */
class PlayerNetwork(
    private val service: PlayerApi
) : BaseRepository(), PlayerRemote {

    /**
     * The LearnerResponse from updateLearner is returned unchecked, so a failed status reaches the
     * caller as an ordinary value.
     */
    override suspend fun fetchLearnerData(
        userId: Int,
        playerId: Int,
        request: LearnerRequest
    ): LearnerResponse = service.updateLearner(userId, playerId, request)

    /**
     * The response is itself the Status that is returned, and only its status field is inspected.
     */
    override suspend fun updatePlayer(playerUpdate: PlayerUpdate): Status {
        val response = service.updatePlayer(playerUpdate)
        throwIfFailed(response.status)
        return response
    }

    override suspend fun registerPlayer(request: PlayerRequest): Status {
        val response = service.createPlayer(request)
        throwIfFailed(response.status)
        return response
    }

    override suspend fun getPlayerAchievements(userID: String, playerID: String, isSupport: Boolean): PlayerAchievements {
        // isSupport goes into UserDataRequest along with both ids, while the statistics call
        // builds the same request without it.
        val response = service.getPlayerAchievements(UserDataRequest(userID, playerID, isSupport))
        throwIfFailed(response.status)
        return response
    }

    override suspend fun getPlayerStatistics(userID: String, playerID: String): PlayerStatistics {
        val response = service.getPlayerStatistics(UserDataRequest(userID, playerID))
        throwIfFailed(response.status)
        return response
    }

    override suspend fun getPlayerData(userID: String): PlayerData {
        // PlayerDataRequest carries only the user id, unlike the achievements and statistics
        // requests, which also take a player id.
        val response = service.getUserPlayersData(PlayerDataRequest(userID))
        throwIfFailed(response.status)
        return response
    }
}
