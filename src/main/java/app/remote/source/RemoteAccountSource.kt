package app.remote.source

import app.auth.error.DomainError
import app.auth.result.Either
import com.sellenia.edlock.data.remote.entities.account.AccountRequest
import com.sellenia.edlock.data.remote.entities.account.AccountResponse

/**
 * Provide access to auth account APIs.
 */
interface RemoteAccountSource {

    /**
     * Request to create new account.
     */
    suspend fun createAccount(request: AccountRequest): Either<DomainError, AccountResponse>

}
