/*
 * Builds an AccountParam from the player-creation Params and returns whatever
 * PlayerRepository.getAccount yields, with no other logic.
 */
package app.auth.usecase.create

import app.auth.error.DomainError
import app.auth.model.AccountEntity
import app.auth.model.AccountParam
import app.auth.model.AccountType
import app.auth.repository.PlayerRepository
import app.auth.result.Either
import app.usecase.BaseUseCase

class CreatePlayerUseCase(private val repository: PlayerRepository) : BaseUseCase<CreatePlayerUseCase.Params, AccountEntity>() {

    /**
     * Arguments go by position, so their order must match AccountParam's constructor; email may be
     * null here.
     */
    override suspend fun doExecute(params: Params): Either<DomainError, AccountEntity> =
        repository.getAccount(
            AccountParam(
                params.type,
                params.email,
                params.uid
            )
        )

    data class Params(val type: AccountType, val email: String?, val uid: String)
}
