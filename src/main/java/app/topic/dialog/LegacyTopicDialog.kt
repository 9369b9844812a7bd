/*
 * Shows the topic layout with a scrollable description. It hands the listener to the binding while
 * attached and clears it on detach. It has no topic binding logic of its own.
 */
package app.topic.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.ui.binding.DialogBinding
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R
import course.data.CourseTopicData

class LegacyTopicDialog(context: Context, listener: TopicDialogListener)
    : BaseDialog<DialogBinding>(context, R.layout.dialog_topic_layout) {

    /**
     * Read by TopicDialogClickListener, which does nothing when it is null.
     */
    var listener: TopicDialogListener? = listener

    var selectedTopic: CourseTopicData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.dialogDescription.movementMethod = ScrollingMovementMethod()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.setDialogActions(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.setDialogActions(null)
    }

}
