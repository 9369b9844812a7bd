package app.remote.api

import com.sellenia.edlock.data.remote.entities.account.AccountRequest
import com.sellenia.edlock.data.remote.entities.account.AccountResponse
import com.sellenia.edlock.data.remote.entities.auth.AuthRequest
import com.sellenia.edlock.data.remote.entities.auth.AuthResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Base auth protocol.
 */
interface AuthApi {

    /**
     * Send request to create new auth account.
     */
    @POST("createAccount")
    suspend fun createAccount(
            @Body request: AccountRequest
    ): Response<AccountResponse>

    /**
     * Send credentials to check account such as:
     * - [uid][AuthResponse] if successful auth, else *failure*.
     */
    @POST("authFacade/signInWithPassword")
    suspend fun signIn(
            @Body request: AuthRequest
    ): Response<AuthResponse>

}
