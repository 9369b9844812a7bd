/*
 * Context element stored under the standard CoroutineExceptionHandler key. Each failure it
 * receives is wrapped as DomainError.CoroutineException and reported through the factory's
 * onError, when that is set.
 */
package app.coroutine

import app.auth.error.DomainError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val owner: DefaultCoroutineLauncher.ExceptionHandlerFactory
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.onError?.invoke(DomainError.CoroutineException(exception))
    }
}
