/*
 * Saves TopicProgressItem through a suspend call and exposes observeProgress as a Flow of single
 * items rather than lists.
 */
package app.data.dao

import com.sellenia.edlock.data.model.sources.TopicProgressItem
import kotlinx.coroutines.flow.Flow

interface TopicProgressDao {

    suspend fun save(progressItem: TopicProgressItem)

    fun observeProgress(): Flow<TopicProgressItem>

    suspend fun clearAll()
}
