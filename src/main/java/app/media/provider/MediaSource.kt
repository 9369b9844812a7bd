/*
 * Common contract turning a string reference into resolved media provider data.
 */
package app.media.provider

import app.ui.media.MediaProviderData

interface MediaSource {

    suspend fun resolve(data: String): MediaProviderData
}
