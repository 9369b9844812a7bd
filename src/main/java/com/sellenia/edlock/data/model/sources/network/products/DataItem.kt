/*
 * Describes one product entry decoded with kotlinx.serialization; every field is nullable and
 * defaults to null, so missing JSON keys still decode.
 */
package com.sellenia.edlock.data.model.sources.network.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataItem(

	@SerialName("StoreId")
	val storeId: String? = null,

	@SerialName("ProductType")
	val productType: ProductType? = null,

	@SerialName("Store")
	val store: Store? = null,

	@SerialName("ProductId")
	val productId: Int? = null
)
