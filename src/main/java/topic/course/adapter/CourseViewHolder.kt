/*
 * Binds a topic row: it sets name, description, image and click callback, then chooses which
 * status views are visible from the topic's lock status and learner progress. Each branch sets the
 * visibility of the icon, label, bar, description text and stats block, because a recycled row
 * keeps the view state of the item it showed before. The active badge is set after the status
 * branches, whatever the status.
 */
package topic.course.adapter

import android.content.Context
import android.view.View
import app.base.list.BindingViewHolder
import app.ui.binding.BaseCourseItemBinding
import app.task.ViewUtils
import com.edplus.times.tables.R
import course.data.CourseTopicData
import course.data.LearnerAttributesData
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus as Status

class CourseViewHolder(binding: BaseCourseItemBinding, val listener: (CourseTopicData, Int) -> Unit) :
  BindingViewHolder<CourseTopicData, BaseCourseItemBinding>(binding) {

  override fun bindItem(position: Int) {
    binding.courseName.text = item.formattedName
    binding.courseDescription.text = item.description
    ViewUtils.loadImage(binding.courseImage, item.topicImageUrl)

    // The callback receives the position captured at bind time.
    binding.courseContainer.setOnClickListener {
      listener.invoke(item, position)
    }
    when (item.status) {
      Status.LOCKED -> {
        showStatusIcon(LEVEL_LOCKED)
        binding.progressDescriptionText.visibility = View.VISIBLE
        binding.progressDescriptionText.setText(R.string.course_lock_status)
        binding.topicProgressBar.visibility = View.GONE
        binding.statsContainer.visibility = View.GONE
      }
      Status.UNLOCKED -> {
        with (item.learnerAttributes) {
          // Mastered takes priority over progress, so a mastered topic always shows a full bar and
          // the mastered icon level, whatever its progress value.
          if (mastered) {
            showStatusIcon(LEVEL_MASTERED)
            binding.topicProgressBar.visibility = View.VISIBLE
            binding.progressDescriptionText.visibility = View.GONE
            binding.topicProgressBar.progress = 100
            showStats(this)
          } else if (progress > 0) {
            binding.topicProgressBar.visibility = View.VISIBLE
            binding.progressDescriptionText.visibility = View.GONE
            binding.statusIcon.visibility = View.GONE
            binding.progressLabel.visibility = View.VISIBLE
            binding.topicProgressBar.progress = progress
            binding.progressLabel.text =
              binding.courseDescription.context.getString(R.string.quiz_questions_progress, progress)
            showStats(this)
          } else {
            binding.statsContainer.visibility = View.GONE
            binding.progressDescriptionText.setText(R.string.course_unlock_status)
            binding.statusIcon.visibility = View.GONE
            binding.progressLabel.visibility = View.GONE
            binding.progressLabel.text = ""
            binding.topicProgressBar.visibility = View.GONE
            binding.progressDescriptionText.visibility = View.VISIBLE
          }
        }
      }
    }

    // The badge is hidden when the topic is not selected, so a recycled row never keeps a stale
    // badge.
    binding.courseActiveBadge.visibility = if (item.isTopicSelected) View.VISIBLE else View.GONE
  }

  /**
   * Hides the progress label and shows the icon at the given drawable level, so the level alone
   * selects the image shown.
   */
  fun showStatusIcon(status: Int) {
    binding.progressLabel.visibility = View.GONE
    binding.statusIcon.visibility = View.VISIBLE
    binding.statusIcon.setImageLevel(status)
  }

  fun showStats(learnerAttributes: LearnerAttributesData) {
    val context = binding.root.context
    binding.statsContainer.visibility = View.VISIBLE
    binding.masteredCountLabel.text =
      formatStat(context, R.string.course_stats_mastered, learnerAttributes.masteredCount)
    binding.masteredLearnLabel.text =
      formatStat(context, R.string.course_stats_learning, learnerAttributes.learningCount)
    binding.notSeenLabel.text =
      formatStat(context, R.string.course_stats_not_started, learnerAttributes.notStartedCount)
  }

  /**
   * Joins the resource text and the count with a colon. For example, text "X" and count 3 give "X:
   * 3".
   */
  fun formatStat(context: Context, name: Int, count: Int): String {
    return context.getString(name) + ": " + count
  }

  companion object {
    // Image levels of the status icon
    private const val LEVEL_LOCKED = 0
    private const val LEVEL_MASTERED = 2
  }
}
