/*
 * Turns a media reference into a link and provider type by requesting it from a server, sending a
 * bearer token when one is available. Redirects are not followed, so a Location header can replace
 * the link. The response body is parsed as JSON whose host field picks the provider type. Failures
 * fall back to the last known link with UNEXPECTED rather than throwing.
 */
package app.media.impl

import app.auth.token.TokenProvider
import app.data.converter.TextStyles
import app.media.provider.MediaProvider2
import app.ui.media.MediaProviderData
import app.ui.media.MediaProvider as MediaProviderType
import app.utils.UserAgent
import com.sellenia.edlock.data.model.sources.network.media.MediaProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.Locale

class ApplicationProvider(private val validator: TokenProvider) : MediaProvider2() {

    override suspend fun resolve(data: String): MediaProviderData {
        // A reference without a host, such as a bare path, is appended to the edlock.server system
        // property, or to its default when that property is unset.
        val url = if(URI(data).host == null) System.getProperty("edlock.server", "https://media.example/") + data else data
        return withContext(Dispatchers.IO) {
            var link: String = url
            val oc: HttpURLConnection =
                    (FirebasePerfUrlConnection.instrument(URL(url).openConnection())) as HttpURLConnection

            return@withContext try {

                //generic/repeated header setup
                val token: String? = validator.getValidToken()
                if (token != null) oc.addRequestProperty("Authorization", "Bearer $token")
                oc.addRequestProperty("User-Agent", UserAgent.userAgentString)
                // This must be set before the connection opens; with redirects off, a 3xx reply
                // keeps its Location header for the step below.
                oc.instanceFollowRedirects = false
                //header setup ends

                val body: String?= try {
                    // Reading the header opens the connection, and a redirect target replaces
                    // link; a failed body read yields null, so buildResult still runs with that
                    // link.
                    oc.getHeaderField("Location")?.let { link = it }
                    oc.inputStream.readStreamAsString()
                } catch (e: Exception) {
                    null
                }

                buildResult(body, link)

            } catch (t: Throwable) {
                // link holds the redirect target if one was read before the failure, otherwise the
                // request URL.
                MediaProviderData(link, MediaProviderType.UNEXPECTED)
            } finally {
                oc.disconnect()
            }
        }
    }

    override suspend fun isAvailable(data: String): Boolean {
        return true
    }

    /**
     * A null or empty body, or one that fails to parse, gives fallback with UNEXPECTED.
     */
    private fun buildResult(json: String?, fallback: String): MediaProviderData {
        var link = fallback
        var providerType = MediaProviderType.UNEXPECTED

        return try {
            val media: MediaProvider? = json?.takeIf { it.isNotEmpty() }?.let { TextStyles.EMPTY.parse(
                MediaProvider.serializer(),
                it
            ) }

            media?.let {
                providerType = parseProviderType(it.mediaHost)
                link = when (providerType) {
                    // YouTube entries use hostMediaId, others use location, and a missing one keeps
                    // the fallback.
                    MediaProviderType.YOUTUBE -> it.hostMediaId ?: link
                    else -> it.location ?: link
                }
            }
            MediaProviderData(link, providerType)


        } catch (t: Exception) {
            t.message
            MediaProviderData(link, providerType)
        }
    }

    private fun InputStream.readStreamAsString(): String? {
        return try {
            bufferedReader().use {
                it.readText()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Matches case-insensitively against providerNames, then maps to the enum by upper-cased name,
     * so "YouTube" becomes YOUTUBE; blank, unknown or unmappable names give UNEXPECTED.
     */
    private fun parseProviderType(type: String?): MediaProviderType {
        var safeName: String? = null
        if (type.isNullOrBlank()) {
            return MediaProviderType.UNEXPECTED
        }
        for (name in providerNames) {
            if (type.toLowerCase(Locale.ENGLISH) == name) {
                safeName = name
                break
            }
        }
        if (safeName.isNullOrBlank()) {
            return MediaProviderType.UNEXPECTED
        }
        return try {
            MediaProviderType.valueOf(safeName.toUpperCase(Locale.ENGLISH))
        } catch (e: Exception) {
            MediaProviderType.UNEXPECTED
        }
    }
}
