/*
 * Suspending lookup from an AccountParam to an AccountEntity or DomainError, called by
 * CreatePlayerUseCase.
 */
package app.auth.repository

import app.auth.error.DomainError
import app.auth.model.AccountEntity
import app.auth.model.AccountParam
import app.auth.result.Either

interface PlayerRepository {

    suspend fun getAccount(param: AccountParam): Either<DomainError, AccountEntity>
}
