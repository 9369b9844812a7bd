/*
 * Declares suspend operations to clear the queue and enqueue answered items.
 */
package app.answer.data

import app.answer.model.AnsweredItem

interface SyncQueue {
    suspend fun clearQueue()
    suspend fun enqueue(items: List<AnsweredItem>)
}
