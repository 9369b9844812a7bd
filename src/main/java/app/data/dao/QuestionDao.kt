/*
 * Declares bulk insert, clearing, markMain and nullable lookup by Int id for PlayerLocalEntity
 * records.
 */
package app.data.dao

import app.model.local.entity.PlayerLocalEntity

interface QuestionDao {

    suspend fun clearAll()

    suspend fun insertAll(entities: Array<PlayerLocalEntity>)

    suspend fun markMain(id: Int)

    suspend fun getById(id: Int): PlayerLocalEntity?
}
