/*
 * Base for media sources that can also report whether they handle a link.
 */
package app.media.provider

abstract class MediaProvider2 : MediaSource {

    abstract suspend fun isAvailable(data: String): Boolean

    companion object {

        val providerNames = arrayOf("youtube", "edplus")
    }
}
