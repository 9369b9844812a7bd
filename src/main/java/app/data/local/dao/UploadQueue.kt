/*
 * Declares suspend operations to clear queued media items and save new ones.
 */
package app.data.local.dao

import app.data.model.question.QuestionMediaEntity

interface UploadQueue {
    suspend fun clearItems()
    suspend fun saveItems(items: List<QuestionMediaEntity>)
}
