/*
 * Inserts TipUsageHistoryEntity records but reads TipEntity lists by an Int course id and a String
 * room id, and also clears.
 */
package app.data.dao

import app.model.local.entity.TipEntity
import app.model.local.entity.TipUsageHistoryEntity

interface ScoreDao {
    suspend fun clearAll()

    suspend fun insert(history: TipUsageHistoryEntity)

    suspend fun getByCourse(courseId: Int, roomId: String): List<TipEntity>
}
