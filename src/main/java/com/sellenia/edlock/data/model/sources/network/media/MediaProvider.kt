/*
 * Serializable media reference whose three optional strings default to null when absent.
 */
package com.sellenia.edlock.data.model.sources.network.media

import kotlinx.serialization.Serializable

@Serializable
data class MediaProvider(
    val mediaHost: String? = null,
    val hostMediaId: String? = null,
    val location: String? = null
)
