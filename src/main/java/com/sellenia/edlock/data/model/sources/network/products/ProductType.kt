/*
 * Maps the JSON strings Subscription and Credits onto two enum constants.
 */
package com.sellenia.edlock.data.model.sources.network.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductType {
	@SerialName("Subscription")
	SUBSCRIPTION,

	@SerialName("Credits")
	CREDITS
}
