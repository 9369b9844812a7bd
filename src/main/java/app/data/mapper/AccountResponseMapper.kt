/*
 * Builds an account entity from the response data up to its first '&' (all of it when there is
 * none), or from an empty string when data is null.
 */
package app.data.mapper

import app.auth.model.AccountEntity
import app.mapping.ListMapper
import com.sellenia.edlock.data.remote.entities.account.AccountResponse

class AccountResponseMapper : ListMapper<AccountResponse, AccountEntity>() {

    override fun map(from: AccountResponse) =
        AccountEntity(from.data?.split("&")?.get(0) ?: "")
}
