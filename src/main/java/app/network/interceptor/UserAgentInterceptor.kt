/*
 * Stamps every outgoing request with UserAgent.userAgentString, using header() so any existing
 * User-Agent value is replaced rather than duplicated.
 */
package app.network.interceptor

import app.utils.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header(
                "User-Agent",
                UserAgent.userAgentString
            )

        }.build()
        return chain.proceed(request)
    }
}
