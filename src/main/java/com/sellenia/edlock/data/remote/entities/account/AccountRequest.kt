/*
 * Builds an account request from a login method and optional identifiers.
 */
package com.sellenia.edlock.data.remote.entities.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountRequest(
    @SerialName("Method")
    val method: Method = Method.Anonymous,
    @SerialName("Email")
    var email: String? = null,
    @SerialName("FirebaseUID")
    var firebaseUID: String? = null,
    @SerialName("FacebookUID")
    var facebookUID: String? = null,
)
