/*
 * Declares store and messaging endpoints for products by topic, purchase registration, buying a
 * topic with credit, feedback and in-app messages. All are POST calls whose result is the
 * converted body, so an error status throws instead of returning. Only registerPurchase adds a
 * per-call Authorization header.
 */
package app.network.api2

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackRequest
import com.sellenia.edlock.data.model.sources.network.feedback.FeedbackResponse
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageResponse
import com.sellenia.edlock.data.model.sources.network.products.Products
import com.sellenia.edlock.data.model.sources.network.products.ProductsRequest
import com.sellenia.edlock.data.model.sources.network.topic.PurchaseRequest
import com.sellenia.edlock.data.model.sources.network.topic.RegisterPurchaseRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface StoreApi {

     @POST("getProductsByTopic")
    suspend fun getProductsByTopic(@Body requestBody: ProductsRequest): Products

     /**
      * authHeader goes out unchanged as the Authorization value, so the caller supplies the full
      * string, scheme included.
      */
     @POST("registerPurchase")
    suspend fun registerPurchase(
        @Body requestBody: RegisterPurchaseRequest,
        @Header("Authorization") authHeader: String
    ): Status

     @POST("purchaseTopicWithCredit")
    suspend fun purchaseTopicWithCredit(@Body requestBody: PurchaseRequest): Status

     @POST("sendFeedback")
    suspend fun sendFeedback(@Body feedbackRequest: FeedbackRequest): FeedbackResponse

     @POST("getInAppMessage")
    suspend fun getInAppMessage(@Body requestBody: MessageRequest): MessageResponse
}
