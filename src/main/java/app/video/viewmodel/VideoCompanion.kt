/*
 * Class holding only an empty companion object.
 */
package app.video.viewmodel

class VideoCompanion {
    companion object
}
