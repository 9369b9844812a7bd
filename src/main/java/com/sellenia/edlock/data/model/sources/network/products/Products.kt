/*
 * Holds a decoded products response; data defaults to an empty list and is a var, so it can be
 * replaced after decoding.
 */
package com.sellenia.edlock.data.model.sources.network.products

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Products(

	@SerialName("data")
	var data: List<DataItem> = emptyList(),

	@SerialName("TopicID")
	val topicID: Int? = null,

	@SerialName("status")
	val status: Status.ResponseStatus? = null
)
