/*
 * Contract a media course row uses to report taps on its provider, or on the course with its
 * position.
 */
package app.ui.mediacourse

import com.sellenia.edlock.data.model.sources.network.media.ContentProvider
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse

interface MediaCourseListener {
  fun onProviderClick(contentProvider: ContentProvider)
  fun onCourseClick(mediaCourse: MediaCourse, position: Int)
}
