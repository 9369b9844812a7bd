/*
 * Maps store names from JSON, including the spaced string Google Play, onto four enum constants.
 */
package com.sellenia.edlock.data.model.sources.network.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Store {
	@SerialName("Google Play")
	GOOGLE,

	@SerialName("Apple")
	APPLE,

	@SerialName("Web")
	WEB,

	@SerialName("Promo")
	Promo
}
