/*
 * Pairs a data link string with its MediaProvider constant.
 */
package app.ui.media

data class MediaProviderData(

    val dataLink: String,
    val provider: MediaProvider
)
