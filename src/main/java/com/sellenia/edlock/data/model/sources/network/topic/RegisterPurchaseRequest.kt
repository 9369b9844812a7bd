package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request object for registering a purchase.
 */
@Serializable
data class RegisterPurchaseRequest(
  @SerialName("UserID") val userID: String,
  @SerialName("ProductID") val productID: String,
  @SerialName("PurchaseReference") val purchaseReference: String,
)
