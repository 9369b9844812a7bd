/*
 * Wraps one optional Topic in a kotlinx-serializable holder.
 */
package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.Serializable

/**
 * Missing topic decodes to null through the default.
 */
@Serializable
data class Data(val topic: Topic? = null)
