/*
 * Turns account parameters into a network request by mapping each account type to its request
 * method. Email and uid are passed through as they are.
 */
package app.data.mapper

import app.auth.model.AccountParam
import app.auth.model.AccountType
import app.mapping.ListMapper
import com.sellenia.edlock.data.remote.entities.account.AccountRequest
import com.sellenia.edlock.data.remote.entities.account.Method

class AccountRequestMapper : ListMapper<AccountParam, AccountRequest>() {

    override fun map(from: AccountParam) =
        AccountRequest(
            when (from.type) {
                AccountType.Anonymous -> Method.Anonymous
                AccountType.Google -> Method.Google
                AccountType.Facebook -> Method.Facebook
                AccountType.Email -> Method.Email
            },
            from.email,
            from.uid
        )
}
