/*
 * Chooses one of two view holders per item by whether it is a linked resource. Both inflate the
 * same layout and receive the same click listener.
 */
package topic.course.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import com.edplus.times.tables.R
import course.data.CourseTopicData

class CourseItemAdapter(val listener: (CourseTopicData, Int) -> Unit) :
  ItemListAdapter<CourseTopicData>() {
  /**
   * The view type is the enum ordinal, so onCreateViewHolder maps it back through values() and the
   * two stay consistent.
   */
  override fun getItemViewType(position: Int) =
    if (items[position].isLinkedResource) CourseItemType.LINKED_RESOURCE.ordinal else CourseItemType.TOPIC.ordinal

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (CourseItemType.values()[viewType]) {
      CourseItemType.TOPIC -> CourseViewHolder(
        inflateBinding(parent, R.layout.item_course),
        listener
      )
      CourseItemType.LINKED_RESOURCE -> LinkedItemViewHolder(
        inflateBinding(parent, R.layout.item_course),
        listener
      )
    }
  }

}
