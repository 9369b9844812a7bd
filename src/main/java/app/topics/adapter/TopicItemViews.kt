package app.topics.adapter

import android.view.View
import app.ui.binding.ChildTopicItemBinding
import com.edplus.times.tables.R

// layout_item_topic's views under their ids: its binding (ChildTopicItemBinding) keeps them in the
// fields of the celebration binding it extends, all but the row layout.
val ChildTopicItemBinding.childTopicTitle get() = dialogTitle
val ChildTopicItemBinding.childTopicImage get() = celebrationImageView
val ChildTopicItemBinding.childTopicOverlay get() = parentLayout
val ChildTopicItemBinding.childTopicProgressCrown get() = dialogIcon
val ChildTopicItemBinding.childTopicProgressPercent get() = dialogSubtitle
val ChildTopicItemBinding.childTopicLayout: View get() = root.findViewById<View>(R.id.childTopicLayout)!!
