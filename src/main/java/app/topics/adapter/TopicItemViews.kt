package app.topics.adapter

import android.view.View
import app.ui.binding.BaseCelebrationBinding
import com.edplus.times.tables.R

// layout_item_topic's views under the names TopicItemViewHolder reads
internal val BaseCelebrationBinding.childTopicLayout: View get() = root.findViewById<View>(R.id.childTopicLayout)!!
internal val BaseCelebrationBinding.childTopicImage get() = celebrationImageView
internal val BaseCelebrationBinding.childTopicTitle get() = dialogTitle
internal val BaseCelebrationBinding.childTopicOverlay get() = parentLayout
internal val BaseCelebrationBinding.childTopicProgressPercent get() = dialogSubtitle
internal val BaseCelebrationBinding.childTopicProgressCrown get() = dialogIcon
