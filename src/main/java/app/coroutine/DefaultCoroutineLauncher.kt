/*
 * Runs suspend blocks in a given scope under one shared exception handler, optionally inside a
 * supervisor scope. Failures that reach the handler are wrapped as DomainError.CoroutineException
 * and passed to onError.
 */
package app.coroutine

import app.auth.error.DomainError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class DefaultCoroutineLauncher(
    private val scope: CoroutineScope,
    onError: ((DomainError) -> Unit)?
) : CoroutineLauncher {
    /**
     * Built on the first launch and reused by every later launch.
     */
    private val exceptionHandler: CoroutineExceptionHandler by lazy { ExceptionHandlerFactory(onError)() }

    override fun launch(supervised: Boolean, block: Block): Job = scope.launch(exceptionHandler) {
        // With supervised true, children started inside block fail independently of each other,
        // but a failure in block itself still ends the launched job.
        if (supervised) supervisorScope { block() }
        else block()
    }

    // Creates the handler that reports uncaught coroutine failures to [onError].
    class ExceptionHandlerFactory(
        val onError: ((DomainError) -> Unit)?
    ) : () -> ExceptionHandler {
        override fun invoke(): ExceptionHandler =
            ExceptionHandler(CoroutineExceptionHandler, this)
    }
}

typealias Block = suspend CoroutineScope.() -> Unit
