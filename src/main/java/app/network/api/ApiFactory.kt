/*
 * Builds Retrofit service implementations from a ServerConfig. create makes a short-lived
 * ApiFactory whose lazily chosen interceptors are wired into a new OkHttp client according to the
 * config's flags. That client is then paired with the config's base URL and a kotlinx JSON
 * converter. Authenticated configs get the user-agent network interceptor plus an auth interceptor
 * chosen by the debug flag, while upload configs get neither.
 */
package app.network.api

import app.network.interceptor.BearerTokenInterceptor
import app.network.interceptor.TokenProviderInterceptor
import app.network.interceptor.UserAgentInterceptor
import com.sellenia.edlock.App
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

class ApiFactory(private val config: ServerConfig) {

    /**
     * The converter uses this media type for the request bodies it serializes.
     */
    private val contentType = "application/json".toMediaType()

    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    private val interceptor by lazy {
        UserAgentInterceptor()
    }
    private val authInterceptor by lazy {
        // Evaluated at most once per factory. Debug configs use TokenProviderInterceptor and other
        // authenticated configs use BearerTokenInterceptor. UploadConfig yields null, which create
        // skips.
        when (config) {
            is ServerConfig.AuthenticatedConfig -> {
                if (config.debug) {
                    TokenProviderInterceptor(config)
                } else BearerTokenInterceptor(config)
            }
            is ServerConfig.UploadConfig -> null
        }
    }

    /**
     * Fields in responses that the model classes don't declare are skipped instead of failing
     * deserialization.
     */
    private val jsonConfig = JsonConfiguration.Stable.copy(ignoreUnknownKeys = true)

    companion object {
        private val sharedCache by lazy { Cache(App.instance.cacheDir, 10L * 1024 * 1024) } // 10 MiB

        // Each call builds a fresh factory and OkHttp client; all clients share one 10 MiB response cache
        // (10 * 1024 * 1024 = 10,485,760 bytes) in the app cache directory.
        fun <S> create(service: Class<S>, config: ServerConfig): S = ApiFactory(config).run {
            // toHttpUrl throws IllegalArgumentException on a malformed URL, so a bad edlock.server
            // property fails here, before any client is built.
            val baseUrl = config.baseUrl.toHttpUrl()
            val client = OkHttpClient.Builder().apply {
                cache(sharedCache)
                if (config.isAuthenticated) {
                    // Registered as a network interceptor, so it runs only on requests that
                    // actually reach the server, not on responses served from the shared cache.
                    networkInterceptors().add(interceptor)
                }
                if (config.isTokenRequired) {
                    // Registered as an application interceptor, so it runs once per call, before
                    // the cache lookup.
                    authInterceptor?.let {
                        interceptors().add(it)
                    }
                }
            }.build()
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Json(jsonConfig).asConverterFactory(contentType))
                .build()
                .create(service)
        }
    }
}
