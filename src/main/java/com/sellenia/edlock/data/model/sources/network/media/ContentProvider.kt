/*
 * Serializable credit for a media item's provider, where every field is optional.
 */
package com.sellenia.edlock.data.model.sources.network.media

import kotlinx.serialization.Serializable

@Serializable
data class ContentProvider(
    val providerAttributionText: String? = null,
    val providerName: String? = null,
    val providerUrl: String? = null
)
