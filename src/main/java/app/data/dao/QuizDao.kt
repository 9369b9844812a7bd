/*
 * Declares two suspending writes for NewAppEntity, clearAll and insert.
 */
package app.data.dao

import app.model.local.entity.NewAppEntity

interface QuizDao {

    suspend fun clearAll()

    suspend fun insert(entity: NewAppEntity)
}
