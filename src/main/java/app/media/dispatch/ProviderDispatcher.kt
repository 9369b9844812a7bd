/*
 * Resolves media by first asking a built-in ApplicationProvider, then offering its resulting link
 * to each supplied provider in order. The first provider that reports itself available re-resolves
 * that link; otherwise the built-in result is returned. All of this runs on the IO dispatcher.
 */
package app.media.dispatch

import app.auth.token.TokenProvider
import app.media.impl.ApplicationProvider
import app.media.provider.MediaProvider2
import app.media.provider.MediaSource
import app.ui.media.MediaProviderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProviderDispatcher(
    validator: TokenProvider,
    vararg providers: MediaProvider2
) : MediaSource {

    private val defaultProvider : ApplicationProvider = ApplicationProvider(validator)

    private val providers = providers;

    override suspend fun resolve(data: String): MediaProviderData {
        return withContext(Dispatchers.IO) {
            val media = defaultProvider.resolve(data)

            for (provider in providers) {
                if (provider.isAvailable(media.dataLink))
                    return@withContext provider.resolve(media.dataLink)
            }
            media
        }
    }
}
