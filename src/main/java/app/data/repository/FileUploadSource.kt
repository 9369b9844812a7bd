package app.data.repository

import app.config.meta.Meta
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/** Uploads files to the remote server. */
interface FileUploadSource {
    /**
     * Uploads the provided [file] to [url] together with [meta].
     */
    suspend fun uploadFile(
        url: String,
        file: File,
        meta: Meta
    ): Response<ResponseBody>
}
