/*
 * Click handler that asks LegacyTopicDialog's listener to open the given topic.
 */
package app.topic.dialog

import android.view.View
import course.data.CourseTopicData

class TopicDialogClickListener(val dialog: LegacyTopicDialog, val topic: CourseTopicData)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.listener?.onOpenTopic(topic)
    }
}
