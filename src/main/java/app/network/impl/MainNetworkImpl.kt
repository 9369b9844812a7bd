/*
 * Implements the store calls on top of StoreApi, inheriting throwIfFailed from BaseRepository.
 * Every method takes the same path: build or pass through a request, await the service, hand the
 * response's status to throwIfFailed, then return the response itself.
 */
package app.network.impl

import app.data.base.BaseRepository
import app.network.MainNetwork
import app.network.api2.StoreApi
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products
import com.sellenia.edlock.data.model.sources.network.products.ProductsRequest
import com.sellenia.edlock.data.model.sources.network.topic.PurchaseRequest
import com.sellenia.edlock.data.model.sources.network.topic.RegisterPurchaseRequest

class MainNetworkImpl(
    private val service: StoreApi
) : MainNetwork, BaseRepository() {

    override suspend fun sendFeedback(request: FeedbackRequest): FeedbackResponse {
        val result = service.sendFeedback(request)
        // The result is returned only after throwIfFailed has checked its status; if that call
        // throws, the caller receives the exception rather than the response.
        throwIfFailed(result.status)
        return result
    }

    override suspend fun registerPurchase(
        topic: String,
        amount: String,
        userToken: String?,
        receiptToken: String,
    ): Status {
        // The user token is not part of the request body; it is passed to the service separately.
        val request = RegisterPurchaseRequest(
            topic,
            amount,
            receiptToken,
        )
        // The token is prefixed with "Bearer " before being sent alongside the request.
        val result = service.registerPurchase(request, "Bearer $userToken")
        throwIfFailed(result.status)
        return result
    }

    override suspend fun purchaseTopicWithCredit(userId: String, topicId: String): Status {
        // The user and topic ids are passed to the request positionally, in that order.
        val request = PurchaseRequest(userId, topicId)
        val result = service.purchaseTopicWithCredit(request)
        throwIfFailed(result.status)
        return result
    }

    override suspend fun getInAppMessage(request: MessageRequest): MessageResponse {
        val result = service.getInAppMessage(request)
        throwIfFailed(result.status)
        return result
    }

    override suspend fun getProductsByTopic(): Products {
        // The request always carries the fixed value -1, so every call sends an identical request.
        val request = ProductsRequest(-1)
        val result = service.getProductsByTopic(request)
        throwIfFailed(result.status)
        return result
    }
}
