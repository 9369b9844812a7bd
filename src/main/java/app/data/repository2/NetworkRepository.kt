/*
 * Forwards each support-source call straight to MainNetwork with the same arguments and returns
 * its result unchanged. This class adds no caching, retries or error handling, so any exception
 * from the network layer reaches the caller.
 */
package app.data.repository2

import app.data.repository.SupportSource
import app.network.MainNetwork
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products

class NetworkRepository(
    private val networkSource: MainNetwork
) : SupportSource {

    override suspend fun sendFeedback(request: FeedbackRequest): FeedbackResponse = networkSource.sendFeedback(request)

    /**
     * submitReport is served by the network's registerPurchase call, with platform, title,
     * iconVersion and unique passed in that order.
     */
    override suspend fun submitReport(platform: String, title: String, iconVersion: String, unique: String): Status =
        networkSource.registerPurchase(platform, title, iconVersion, unique)

    override suspend fun purchaseTopicWithCredit(userId: String, topicId: String): Status =
        networkSource.purchaseTopicWithCredit(userId, topicId)

    /**
     * Products come from getProductsByTopic, which is called with no arguments.
     */
    override suspend fun getProducts(): Products = networkSource.getProductsByTopic()

    /**
     * sendMessage returns whatever getInAppMessage gives for the same request.
     */
    override suspend fun sendMessage(message: MessageRequest): MessageResponse = networkSource.getInAppMessage(message)
}
