/*
 * Holds the JSON body of an account request. With no arguments, it describes an anonymous sign-up
 * whose device and platform come from ViewUtils when the object is built.
 */
package com.sellenia.edlock.data.model.sources.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.task.ViewUtils

@Serializable
data class AccountRequest(
    @SerialName("Method") val method: Method = Method.Anonymous,
    @SerialName("Email") var email: String? = null,
    @SerialName("FirebaseUID") var firebaseUID: String? = null,
    @SerialName("FacebookUID") var facebookUID: String? = null,
    @SerialName("SignUpSource") var signUpSource: String? = "com.edplus.times.tables",
    @SerialName("SignUpDevice") val signUpDevice: String = ViewUtils.deviceName(),
    @SerialName("SignUpPlatform") val signUpPlatform: String = ViewUtils.platformName()
) {
    /**
     * Values are serialized by their constant names, so renaming one changes the JSON that is
     * sent.
     */
    @Serializable
    enum class Method { Anonymous, Google, Facebook, Email }
}
