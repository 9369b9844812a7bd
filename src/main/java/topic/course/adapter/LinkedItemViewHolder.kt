package topic.course.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.BaseCourseItemBinding
import app.task.ViewUtils
import course.data.CourseTopicData

/**
 * Linked resources show only name, description and image.
 */
class LinkedItemViewHolder(
  binding: ViewDataBinding,
  val listener: (CourseTopicData, Int) -> Unit
) :
  BindingViewHolder<CourseTopicData, BaseCourseItemBinding>(binding) {

  override fun bindItem(position: Int) {
    binding.itemCourseName.text = item.formattedName
    binding.itemCourseDescription.text = item.description
    ViewUtils.loadImage(binding.itemCourseImage, item.topicImageUrl)

    binding.statusContainer.setOnClickListener {
      listener.invoke(item, position)
    }
    // Every status, progress and selection view is hidden explicitly, so nothing depends on the
    // layout's defaults.
    binding.itemCourseStatsContainer.visibility = View.GONE
    binding.itemCourseStatusIcon.visibility = View.GONE
    binding.itemCourseStatusPercent.visibility = View.GONE
    binding.itemCourseStatusPercent.text = ""
    binding.topicProgressBar.visibility = View.GONE
    binding.itemCourseProgressDescription.visibility = View.GONE
    binding.courseActive.visibility = View.GONE
  }
}
