/*
 * Declares suspend operations to clear batches and send one answer batch.
 */
package app.data.local.dao

import app.data.model.question.QuestionAnswerEntity

interface UploadBatchSender {
    suspend fun clearBatches()
    suspend fun sendBatch(batch: List<QuestionAnswerEntity>)
}
