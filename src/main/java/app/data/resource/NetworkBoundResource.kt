/*
 * Produces a value by reading a local store first and going to a remote source when nothing is
 * stored, with every outcome wrapped in Either. asEither runs initializeResult, which either calls
 * fetchFromTarget on an empty store or keeps the stored value, awaits a remote refresh and then
 * reloads it. Both paths write cachedResult, and each later write replaces the one before.
 */
package app.data.resource

import app.auth.error.DomainError
import app.auth.result.Either
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * Never cleared, so on a repeated call a null database read leaves the previous call's value
     * in place.
     */
    private var cachedResult: Either<DomainError, ResultType>? = null

    suspend fun asEither(): Either<DomainError, ResultType> {
        initializeResult()
        // Common only when the remote call succeeded but the database still returned null
        // afterwards, on a first call.
        return cachedResult ?: Either.Left(DomainError.Common())
    }

    private suspend fun fetchFromTarget() {
        try {
            when (val remote = fetchFromRemote()) {
                is Either.Left -> cachedResult = Either.Left(remote.failure)
                is Either.Right -> saveCallResult(remote.success)
            }
            // Runs after either branch, so a remote failure followed by a non-null read replaces
            // the Left with the stored value.
            loadFromDb()?.let { result ->
                cachedResult = Either.Right(result)
            }
        } catch (e: Throwable) {
            // Wraps any error thrown by the remote, save or load steps.
            cachedResult = Either.Left(DomainError.DataSourceException(e))
        }
    }

    abstract suspend fun loadFromDb(): ResultType?

    abstract suspend fun fetchFromRemote(): Either<DomainError, RequestType>

    abstract suspend fun saveCallResult(item: RequestType)

    private suspend fun initializeResult() {
        val dbResult: ResultType? = loadFromDb()
        try {
            when (dbResult) {
                null -> fetchFromTarget()
                else -> {
                    cachedResult = Either.Right(dbResult)
                    // Refresh the stored data, then hand back what is stored (the earlier value
                    // when the remote fails)
                    GlobalScope.async {
                        val value = when (val remote = fetchFromRemote()) {
                            is Either.Left -> null
                            is Either.Right -> remote.success
                        }
                        if (value != null) {
                            saveCallResult(value)
                        }
                    }.await()
                    loadFromDb()?.let { cachedResult = Either.Right(it) }
                }
            }
        } catch (e: Throwable) {
            // Any error from the refresh or the reload retries through the remote-first path.
            fetchFromTarget()
        }
    }
}
