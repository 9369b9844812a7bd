package app.data.repository

import app.config.meta.Meta
import b0.l0
import e0.b0_2
import java.io.File

/** Uploads files to the remote server. */
interface FileUploadSource {
    /**
     * Uploads the provided [file] to [url] together with [meta].
     */
    suspend fun uploadFile(
        url: String,
        file: File,
        meta: Meta?
    ): b0_2<l0>
}
