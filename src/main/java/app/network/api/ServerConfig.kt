/*
 * Describes the two server targets. Both read their debug flag from a BooleanCheck and their base
 * URL from the edlock.server system property, which is shared by both, so setting it points both
 * configs at one host. Only AuthenticatedConfig enables the user-agent and token interceptors.
 */
package app.network.api

import app.auth.token.TokenProvider
import app.feature.check.BooleanCheck

sealed class ServerConfig(configuration: BooleanCheck) {

    open val isTokenRequired = false
    open val isAuthenticated = false
    val debug = configuration.isEnabled

    abstract val baseUrl: String

    class AuthenticatedConfig(val tokenValidator: TokenProvider, configuration: BooleanCheck) :
        ServerConfig(configuration) {
        override val baseUrl = System.getProperty("edlock.server", "https://api.example/")
        override val isTokenRequired = true
        override val isAuthenticated = true
    }

    class UploadConfig(configuration: BooleanCheck) : ServerConfig(configuration) {
        override val baseUrl: String = System.getProperty("edlock.server", "https://uploads.example/")
    }

}
