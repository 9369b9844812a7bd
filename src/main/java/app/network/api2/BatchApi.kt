/*
 * Sends one multipart upload: each metaData entry becomes a part named by its key, and the media
 * part is added alongside them.
 */
package app.network.api2

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface BatchApi {
    /**
     * The leading slash targets the host root and ignores any path in the base URL.
     */
    @Multipart
    @POST("/")
    suspend fun sendBatch(
        @PartMap metaData: HashMap<String, RequestBody>,
        @Part media: MultipartBody.Part
    ): Response<ResponseBody>
}
