package app.data.repository

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products

/**
 * Miscellaneous operations such as feedback, product lookup and credential changes.
 */
interface SupportSource {
    /**
     * Submits the feedback [request] and returns the response.
     */
    suspend fun sendFeedback(request: FeedbackRequest): FeedbackResponse

    /** Sends a message using [request]. */
    suspend fun sendMessage(request: MessageRequest): MessageResponse

    /** Loads available products from the server. */
    suspend fun getProducts(): Products

    /**
     * Reports an issue for [entityId] by [userId] with the given [message].
     */
    suspend fun submitReport(
        entityId: String,
        userId: String,
        entityType: String,
        message: String
    ): Status

    /** Updates the user password using the old and new values. */
    suspend fun changePassword(currentPassword: String, newPassword: String): Status
}
