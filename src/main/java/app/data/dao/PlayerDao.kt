/*
 * Declares clearing, saving and fetching PlayerData by user id, where the fetch may return null.
 */
package app.data.dao

import com.sellenia.edlock.data.model.sources.PlayerData

interface PlayerDao {

    suspend fun clearAll()

    suspend fun savePlayerData(localMode: PlayerData)

    suspend fun getPlayerData(userId: String): PlayerData?
}
