/*
 * Declares the local persistence contract for players: storing and loading player data, topic
 * progress and achievement items, streaming progress changes, and reading settings and the
 * selected player.
 */
package app.local

import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.TopicProgressItem
import app.model.local.entity.MasteredTopicsItemEntity
import app.model.local.entity.PlayerLocalEntity
import kotlinx.coroutines.flow.Flow

interface LocalStore {
    suspend fun getUserId() : String
    /**
     * The nullable return lets implementations report that no stored data exists for the given
     * username.
     */
    suspend fun loadPlayerData(username: String): PlayerData?
    suspend fun savePlayerData(
        playerData: PlayerData
    )

    suspend fun saveTopicProgress(progressItem: TopicProgressItem)

    suspend fun saveAchievements(
        achievementItem: MasteredTopicsItemEntity
    )

    /**
     * Returns a Flow instead of suspending, so callers collect progress items over time rather
     * than awaiting a single value.
     */
    fun  observeTopicProgress(): Flow<TopicProgressItem>

    //Settings
    suspend fun loadSettings(): PlayerLocalEntity?

    suspend fun selectPlayer(playerId: String)

    suspend fun queryLocalUser(name: String, userId: String, auvatar: String): MasteredTopicsItemEntity
}
