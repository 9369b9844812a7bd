/*
 * Declares suspending reads, upserts, deletes and clearing of LockedEntity, plus observeAll, a
 * non-suspending Flow of LockedEntity lists.
 */
package app.data.dao

import app.model.local.entity.LockedEntity
import kotlinx.coroutines.flow.Flow

interface LessonDao {
    suspend fun getAll(): List<LockedEntity>

    suspend fun clearAll()

    suspend fun deleteById(lessonId: String)

    fun observeAll(): Flow<List<LockedEntity>>

    suspend fun upsert(lesson: LockedEntity)
}
