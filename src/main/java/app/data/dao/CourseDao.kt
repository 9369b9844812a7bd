/*
 * Declares clearing, inserting and looking up MasteredTopicsItemEntity by player, course and level
 * ids, where the lookup may return null.
 */
package app.data.dao

import app.model.local.entity.MasteredTopicsItemEntity

interface CourseDao {
    suspend fun clearAll()

    suspend fun insert(entity: MasteredTopicsItemEntity)

    suspend fun getByKey(playerId: String, courseId: String, levelId: String): MasteredTopicsItemEntity?
}
