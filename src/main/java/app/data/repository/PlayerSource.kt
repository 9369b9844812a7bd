package app.data.repository

import app.model.local.entity.MasteredTopicsItemEntity
import app.model.local.entity.PlayerLocalEntity
import app.model.entity.PlayerStatisticsDto
import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.achievements.PlayerAchievements
import com.sellenia.edlock.data.model.sources.network.learner.LearnerRequest
import com.sellenia.edlock.data.model.sources.network.learner.LearnerResponse
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest
import kotlinx.coroutines.flow.Flow

/**
 * Provides access to observable player statistics along with data retrieval
 * helpers for server-backed player information.
 */
interface PlayerSource {
    /** Gets the stored player ID. */
    suspend fun getPlayerId(): String
    /** Persists progress using the provided [item]. */
    suspend fun saveProgress(item: MasteredTopicsItemEntity)
    /** Fetches user achievements for the given [userId] and [playerId]. */
    suspend fun getAchievements(userId: String, playerId: String, includeHidden: Boolean): PlayerAchievements
    /** Stores the player with the given [id] as the current one. */
    suspend fun selectPlayer(id: String)
    /** Retrieves progress information for the specified player, user and topic. */
    suspend fun getProgress(playerId: String, userId: String, topicId: String): MasteredTopicsItemEntity?
    /** Retrieves the current ranking information. */
    suspend fun getRank(): PlayerLocalEntity

    /**
     * Sends the learner [body] together with [value] and [rank].
     */
    suspend fun updateLearner(
        value: Int,
        rank: Int,
        body: LearnerRequest
    ): LearnerResponse

    /**
     * Updates the player information.
     */
    suspend fun updatePlayer(request: PlayerUpdate): Status

    /**
     * Creates a new player on the backend and returns the status of the request.
     */
    suspend fun createPlayer(request: PlayerRequest): Status

    /**
     * Retrieves statistics for the specified player.
     */
    suspend fun getStatistics(playerId: String, time: String): PlayerStatistics

    /**
     * Fetches lesson score information for the given identifiers.
     */
    suspend fun getLessonScore(playerId: String, userId: String, source: String): PlayerStatisticsDto

    /** Retrieves detailed information for the player matching [userId]. */
    suspend fun getPlayerData(userId: String): PlayerData

    /**
     * Refreshes player information for the given [userId] and returns the data.
     */
    suspend fun refreshPlayerData(userId: String): PlayerData

    /** Observes player statistics changes delivered as a [Flow] stream. */
    fun observePlayer(): Flow<PlayerStatisticsDto?>

    /** Retrieves the underlying player entity for [id]. */
    suspend fun getPlayer(id: String): Player
}
