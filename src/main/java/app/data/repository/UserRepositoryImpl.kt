/*
 * Builds an account request from AccountParam and creates the account remotely. It then maps the
 * response to an AccountEntity and stores the returned user ID and the input email in the
 * IdentityStore.
 */
package app.data.repository

import app.account.identity.IdentityStore
import app.auth.error.DomainError
import app.auth.model.AccountEntity
import app.auth.model.AccountParam
import app.auth.repository.PlayerRepository
import app.auth.result.Either
import app.auth.result.map
import app.auth.result.also
import app.data.mapper.Mappers
import app.remote.source.RemoteAccountSource

class UserRepositoryImpl(
    private val remoteUserSource: RemoteAccountSource,
    private val localUserSource: IdentityStore
) : PlayerRepository {

    /**
     * Mappers is built on first use and reused for later calls.
     */
    private val mappers by lazy { Mappers() }

    override suspend fun getAccount(accountParam: AccountParam): Either<DomainError, AccountEntity> {
        val accountRequest = mappers.requestMapper.map(accountParam)
        return remoteUserSource.createAccount(accountRequest)
            .map { mappers.responseMapper.map(it) }
            .also {
                // A null userID or email is stored as an empty string through orEmpty.
                localUserSource.setUserId(it.userID.orEmpty())
                localUserSource.setEmail(accountParam.email.orEmpty())
            }
    }
}
