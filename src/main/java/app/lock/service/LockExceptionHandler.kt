/*
 * A coroutine context element that passes every exception it is handed to the owning lock
 * service's logError; the context key it registers under is chosen by the caller.
 */
package app.lock.service

import com.sellenia.edlock.services.lock.LockService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LockExceptionHandler(
  key: CoroutineContext.Key<*>,
  private val owner: LockService
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    owner.logError(exception)
  }
}
