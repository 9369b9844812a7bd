/*
 * Uploads a video file as one multipart request through BatchApi, made of a map of text form
 * fields plus a file part. The raw Retrofit response is returned for the caller to inspect.
 */
package app.data.repository2

import app.config.meta.Meta
import app.network.api2.BatchApi
import app.data.repository.FileUploadSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

class VideoUploadRepository(
    private val network: BatchApi
) : FileUploadSource {

    override suspend fun uploadFile(userId: String, file: File, meta: Meta): Response<ResponseBody> {

        return network.sendBatch(
            // Form fields sent along with the file
            metaData = "bucket-owner-full-control".toRequestBody(null)
                .let { acl ->
                    "inbox/$userId/${file.name}".toRequestBody(null).let { key ->
                        "video/mp4".toRequestBody(null).let { contentType ->
                            Triple(acl, key, contentType)
                        }
                    }
                }.let {
                    (acl, key, contentType) ->
                    HashMap<String, RequestBody>().apply {
                        put("acl", acl)
                        put("key", key)
                        put("Content-Type", contentType)
                        // The four metadata fields are copied from Meta, and toRequestBody(null)
                        // sends each text value with no media type.
                        put("x-amz-meta-app-bundle-id", meta.appID.toRequestBody(null))
                        put("x-amz-meta-app-version", meta.versionCode.toRequestBody(null))
                        put("x-amz-meta-device-model", meta.deviceModel.toRequestBody(null))
                        put("x-amz-meta-device-os", meta.deviceOS.toRequestBody(null))
                    }
                },
            media = MultipartBody.Part.createFormData("file",
                file.name,
                file.asRequestBody("video/mp4".toMediaType())
            )
        )

    }

}
