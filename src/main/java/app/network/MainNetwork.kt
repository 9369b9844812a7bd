/*
 * Declares backend calls for the store and messaging: sending feedback, registering purchases,
 * buying topics with credit, fetching in-app messages and listing products.
 */
package app.network

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products

interface MainNetwork {

    suspend fun sendFeedback(request: FeedbackRequest): FeedbackResponse

    /**
     * The user token is optional in this signature, while topic, amount and receipt token are all
     * required strings.
     */
    suspend fun registerPurchase(
        topic: String,
        amount: String,
        userToken: String?,
        receiptToken: String,
    ): Status

    suspend fun purchaseTopicWithCredit(
        userId: String,
        topicId: String
    ): Status

    suspend fun getInAppMessage(request: MessageRequest) : MessageResponse

    suspend fun getProductsByTopic(): Products
}
