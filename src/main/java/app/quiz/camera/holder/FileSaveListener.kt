/*
 * Callback for a file that is ready; the file may be null.
 */
package app.quiz.camera.holder

import java.io.File

interface FileSaveListener {
    fun onFileReady(file: File?)
}
