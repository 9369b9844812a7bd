/*
 * Reads data from local storage, then uses subclass hooks to decide whether to fetch from the
 * network, save the response and read storage again, ending in an Either holding a DomainError or
 * data. asResult runs initializeResult, which may call fetchFromTarget. Both write the shared
 * result field, so the last write wins. Subclasses supply the storage, network, save and
 * fetch-policy hooks.
 */
package valvolin.resource

import app.auth.error.DomainError
import app.auth.result.Either
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A resource that manages its state.
 */
abstract class ValvoLinResource<ResultType, RequestType> : CoroutineScope {

    private var result: Either<DomainError, ResultType>? = null

    private var scope: CompletableJob = SupervisorJob()


    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Default

    protected abstract suspend fun loadFromDb(): ResultType?

    protected abstract suspend fun fetchFromNetwork(): RequestType

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected open fun shouldFetchInBackground(data: ResultType?): Boolean = false

    protected abstract suspend fun saveCallResult(data: RequestType)


    suspend fun asResult(): Either<DomainError, ResultType> = coroutineScope {
        initializeResult()
        // Null from storage with no fetch leaves result unset, giving Common.
        result ?: Either.Left(DomainError.Common())
    }

    private suspend fun fetchFromTarget() {
        try {

            val request = fetchFromNetwork()
            // A failed request carrying a domain error becomes the current result
            if (request is Either.Left<*>) {
                val error = request.failure
                // Only a Left whose failure is a DomainError is recorded; other Left values and
                // any Right still go to saveCallResult.
                if (error is DomainError) {
                    result = Either.Left(error)
                }
            }
            saveCallResult(request)

            // A non-null reload overwrites any error set above, so a failed request with stored
            // data still yields Right.
            loadFromDb()?.let {
                result = Either.Right(it)
            }


        } catch (exception: Throwable) {
            // Any failure in fetch, save or reload replaces the current result with a
            // DataSourceException.
            result = Either.Left(DomainError.DataSourceException(exception))
        }
    }


    private suspend fun initializeResult() {
        // This sits outside the try, so a throw here leaves asResult instead of triggering a
        // fetch.
        val target = loadFromDb()

        try {
            if (shouldFetch(target)) {
                fetchFromTarget()
            } else {
                target?.let {
                    result = Either.Right(it)
                }
                if (shouldFetchInBackground(target)) {
                    // Runs on GlobalScope rather than this resource's job and drops any failure;
                    // the result for the caller is already set.
                    GlobalScope.launch { runCatching { saveCallResult(fetchFromNetwork()) } }
                }
            }
        } catch (unrecoverable: Throwable) {
            // A throw from shouldFetch or shouldFetchInBackground falls back to a full fetch.
            fetchFromTarget()
        }
        //Result has been determined.
        scope.cancel()
    }

}
