/*
 * Binds MediaCourse items to rows. onCreateViewHolder ignores viewType, so every row is a
 * MediaCourseViewHolder inflated from item_media_course, and each shares the one optional
 * listener.
 */
package app.ui.mediacourse

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse

class MediaCourseAdapter(
  private val listener: MediaCourseListener? = null
) : ItemListAdapter<MediaCourse>() {
  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return MediaCourseViewHolder(inflateBinding(group, R.layout.item_media_course), listener)
  }
}
