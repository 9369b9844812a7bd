/*
 * Carries a user's feedback with the user, device and app details sent alongside it;
 * kotlinx.serialization writes each property under the JSON key given in its SerialName.
 */
package com.sellenia.edlock.data.model.sources.network.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only appVersion has no default, so every construction or decoding must supply it; the question
 * IDs stay null unless set.
 */
@Serializable
data class FeedbackRequest(

    @SerialName("UserID")
    var userID:String = "",

    @SerialName("PlayerID")
    var playerID: String = "",

    @SerialName("TimeFeedbackProvided")
    var timeFeedbackProvided: String = "",

    @SerialName("App")
    var app:String = "",

    @SerialName("DeviceModel")
    var deviceModel: String = "",

    @SerialName("DeviceOS")
    var deviceOS: String = "",

    @SerialName("Company")
    var company: String = "",

    @SerialName(value = "Feedback")
    var feedback: String = "",

    @SerialName(value = "Emotion")
    var emotion: String = "",

    @SerialName("Email")
    var userEmail: String = "",

    @SerialName("AppVersion")
    val appVersion: String,

    @SerialName("QuestionID")
    var questionID:String? = null,

    @SerialName("QuestionMediaID")
    var questionMediaID:String? = null,

)
