/*
 * Attaches a bearer Authorization header from tokenValidator.getValidToken(), which is called once
 * per request before the request proceeds. Whatever work that method does therefore runs
 * synchronously in the call chain.
 */
package app.network.interceptor

import app.network.api.ServerConfig
import okhttp3.Interceptor
import okhttp3.Response

class TokenProviderInterceptor(configuration: ServerConfig.AuthenticatedConfig) : Interceptor {
    companion object {
        private const val AUTH_HEADER_KEY = "Authorization"
        private const val AUTH_TYPE = "Bearer"
    }

    private val tokenProvider = configuration.tokenValidator

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = tokenProvider.getValidToken()
        // A null or blank token lets the request go out without authorization.
        if (accessToken.isNullOrBlank()) {
            return chain.proceed(chain.request())
        }

        val request = chain
            .request()
            .newBuilder().header(AUTH_HEADER_KEY, "$AUTH_TYPE $accessToken")
            .build()

        return chain.proceed(request)
    }
}
