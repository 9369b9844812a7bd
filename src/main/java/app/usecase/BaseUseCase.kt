/*
 * Subclasses implement doExecute. Both invoke forms call execute, which runs doExecute on the IO
 * dispatcher and returns its Either.
 */
package app.usecase

import app.auth.error.DomainError
import app.auth.result.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUseCase<in P, out R> {

    object Default

    abstract suspend fun doExecute(params: P): Either<DomainError, R>

    suspend operator fun invoke(params: P): Either<DomainError, R> = execute(params)

    /**
     * Suspends until execute finishes, then passes the result to onResult.
     */
    suspend fun invoke(input: P, onResult: (Either<DomainError, R>) -> Unit) {
        onResult(execute(input))
    }

    open suspend fun execute(input: P): Either<DomainError, R> = withContext(Dispatchers.IO) {
        doExecute(input)
    }
}
