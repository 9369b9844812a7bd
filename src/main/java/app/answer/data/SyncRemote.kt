/*
 * Declares suspend operations to clear, load and mark pending user answers synced.
 */
package app.answer.data

import app.answer.model.SessionInfo
import app.answer.model.UserAnswers

interface SyncRemote {
    suspend fun clearPending()
    suspend fun loadPending(): List<UserAnswers>
    suspend fun markSynced(session: SessionInfo)
}
