/*
 * Binds a linked-resource row that uses the same layout as topic rows. It fills name, description,
 * image and the click callback, and hides every status, progress, stats and badge view.
 */
package topic.course.adapter

import android.view.View
import app.base.list.BindingViewHolder
import app.ui.binding.BaseCourseItemBinding
import app.task.ViewUtils
import course.data.CourseTopicData

class LinkedItemViewHolder(
  binding: BaseCourseItemBinding,
  val listener: (CourseTopicData, Int) -> Unit
) :
  BindingViewHolder<CourseTopicData, BaseCourseItemBinding>(binding) {

  override fun bindItem(position: Int) {
    binding.courseName.text = item.formattedName
    binding.courseDescription.text = item.description
    ViewUtils.loadImage(binding.courseImage, item.topicImageUrl)

    binding.courseContainer.setOnClickListener {
      listener.invoke(item, position)
    }
    // These views are hidden explicitly because a recycled row may come from a topic item that
    // showed them.
    binding.statsContainer.visibility = View.GONE
    binding.statusIcon.visibility = View.GONE
    binding.progressLabel.visibility = View.GONE
    binding.progressLabel.text = ""
    binding.topicProgressBar.visibility = View.GONE
    binding.progressDescriptionText.visibility = View.GONE
    binding.courseActiveBadge.visibility = View.GONE
  }
}
