/*
 * Click handler that asks TopicDialog's current listener to open the given topic.
 */
package app.topic.dialog

import android.view.View
import course.data.CourseTopicData

class TopicDetailsClickListener(val dialog: TopicDialog, val topic: CourseTopicData)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onOpenTopic(topic)
    }
}
