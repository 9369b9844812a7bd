/*
 * Reads the token from the shared configuration on every request, so a replaced token applies to
 * the next call without rebuilding the client.
 */
package app.network.interceptor

import app.network.api.ServerConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds a bearer token as authorization header field for user authentication
 */
class BearerTokenInterceptor(
    private val configuration: ServerConfig.AuthenticatedConfig
): Interceptor {
    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val TOKEN_HEADER = "Bearer"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val token = configuration.tokenValidator.token

        // A blank token sends the request unchanged rather than with an empty Bearer value.
        if (token.isBlank()) return chain.proceed(chain.request())

        // A token of "abc" yields Authorization: Bearer abc, replacing any Authorization header
        // the request already had.
        val request = chain.request().newBuilder().header(
            AUTHORIZATION_HEADER,
            "$TOKEN_HEADER $token"
        ).build()

        return chain.proceed(request)
    }
}
