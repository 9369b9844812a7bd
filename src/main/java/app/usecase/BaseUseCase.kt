package app.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUseCase {

    object Default

    abstract suspend fun doExecute(input: Any?): Any?

    suspend fun invoke(input: Any?, onResult: (Any?) -> Unit) {
        onResult(execute(input))
    }

    /**
     * doExecute runs on the IO dispatcher, and onResult then runs back in the caller's context.
     */
    open suspend fun execute(input: Any?): Any? = withContext(Dispatchers.IO) {
        doExecute(input)
    }
}
