/*
 * Saves the entity through the service repository, then invokes the optional completion callback.
 */
package app.lock.service

import app.model.local.entity.LockedEntity
import com.sellenia.edlock.services.lock.LockService

suspend fun LockService.updateLockedApp(entity: LockedEntity, onComplete: (() -> Unit)?) {
  repository.saveItem(entity)
  onComplete?.invoke()
}
