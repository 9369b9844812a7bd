/*
 * Binds one DataItem into a topic row: its title, its image, a progress overlay and a click
 * handler. The mastered flag and the progress value pick one of three overlay states. A click
 * hands the bound item to the optional callback supplied by the adapter.
 */
package app.topics.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.task.ViewUtils
import app.ui.binding.ChildTopicItemBinding as LayoutItemTopicBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.DataItem

class TopicItemViewHolder(bind: LayoutItemTopicBinding,  private val onItemClick: ((DataItem) -> Unit)?)
    : BindingViewHolder<DataItem, LayoutItemTopicBinding>(bind) {

    override fun bindItem(position: Int) {
        // Each branch below sets all three progress views, because recycled view holders would
        // otherwise keep the visibility left over from the previous item.
        with(binding) {
            childTopicTitle.text = item.formattedTopicName
            ViewUtils.loadImage(childTopicImage, item.imageUrl)

            //read the progress state
            val isMastered = item.isMastered
            val progress = item.progress

            //show the progress
            if (isMastered){
                childTopicOverlay.visibility = View.VISIBLE
                childTopicProgressCrown.visibility = View.VISIBLE
                childTopicProgressPercent.visibility = View.GONE
            } else if (progress > 0){
                childTopicOverlay.visibility = View.VISIBLE
                childTopicProgressCrown.visibility = View.GONE
                childTopicProgressPercent.visibility = View.VISIBLE
                childTopicProgressPercent.text = childTopicProgressPercent.context.getString(R.string.quiz_questions_progress, progress)
            } else {
                childTopicOverlay.visibility = View.GONE
                childTopicProgressCrown.visibility = View.GONE
                childTopicProgressPercent.visibility = View.GONE
            }

            //item click listener
            childTopicLayout.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
