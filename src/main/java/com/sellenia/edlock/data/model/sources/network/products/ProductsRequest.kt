/*
 * Request body sent under the key TopicID; the value has no default, though null is allowed.
 */
package com.sellenia.edlock.data.model.sources.network.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsRequest(

	@SerialName("TopicID")
	val topicID: Int?
)
