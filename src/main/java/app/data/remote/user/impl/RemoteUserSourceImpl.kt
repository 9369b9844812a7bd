/*
 * Sends the account request through the AuthApi and turns the outcome into an Either, so
 * exceptions from the request come back to the caller as a value.
 */
package app.data.remote.user.impl

import app.auth.error.DomainError
import app.auth.result.Either
import app.auth.result.Either.Left
import app.auth.result.Either.Right
import app.task.ViewUtils
import app.remote.api.AuthApi
import com.sellenia.edlock.data.remote.entities.account.AccountRequest
import com.sellenia.edlock.data.remote.entities.account.AccountResponse
import app.remote.source.RemoteAccountSource

internal class RemoteUserSourceImpl(private val protocol: AuthApi) : RemoteAccountSource {

    override suspend fun createAccount(request: AccountRequest): Either<DomainError, AccountResponse> =
        try {
            val response = protocol.createAccount(request)
            // A failed status and a null body both give DomainError.Empty, so callers cannot tell them
            // apart.
            if (response.isSuccessful) {
                // Retrofit's isSuccessful covers 2xx status codes, and only then is the body read
                // and wrapped as Right.
                response.body()
                    ?.let(::Right)
                    ?: Left(DomainError.Empty)
            } else Left(DomainError.Empty)
        } catch (t: Throwable) {
            // Any Throwable from the call or from reading the body is converted by
            // ViewUtils.toFailure into the returned Either.
            ViewUtils.toFailure(t)
        }
}
