/*
 * Collects the repository's item stream for as long as it emits. Each emission replaces the
 * service's lockedEntities and clears finished quizzes whose delay has run out. Any exception ends
 * the collection and is logged.
 */
package app.lock.service

import com.sellenia.edlock.services.lock.LockService
import kotlinx.coroutines.flow.collect

suspend fun LockService.updateLockedApplications() {
  try {
    repository.observeItems().collect { items ->
      lockedEntities = items
      for (entity in items) {
        if (entity.isFinishedQuiz) {
          val time = entity.lastLocked
          if (time != null) {
            // For example, lastLocked 30 s ago with delayBySeconds 20 gives 30 >= 20, so the entry
            // is reset.
            val seconds = (System.currentTimeMillis() - time) / 1000
            val delayed = entity.delayBySeconds
            if (delayed != null && seconds >= delayed) {
              // reset back to false
              entity.isFinishedQuiz = false
              entity.lastLocked = null
              entity.delayBySeconds = null
            }
          }
        }
      }
    }
  } catch (ignored: Exception) {
    logError(ignored)
  }
}
