/*
 * Declares suspend operations to clear, store, count and update uploads, and to look one up by
 * question and user ids.
 */
package app.data.local.dao

import app.data.model.question.QuestionEntity
import app.data.model.question.QuestionLocal

interface UploadApi {
    suspend fun clearUploads()
    suspend fun storeUpload(entity: QuestionEntity)
    suspend fun requestUpload(questionId: String, userId: String): QuestionLocal?
    suspend fun countUploads(): Int?
    suspend fun updateUpload(id: Int, timestamp: Long)
}
