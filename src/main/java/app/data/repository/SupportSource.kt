package app.data.repository

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products

/**
 * Miscellaneous operations such as feedback, product lookup and topic unlocks with credits.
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

    /** Unlocks the topic [topicId] with one of the user's credits. */
    suspend fun purchaseTopicWithCredit(userId: String, topicId: String): Status
}
