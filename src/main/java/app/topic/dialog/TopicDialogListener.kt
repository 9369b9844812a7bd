/*
 * Topic actions the topic dialogs report: unlock, open and get more credits; also a Closable.
 */
package app.topic.dialog

import app.dialog.Closable
import course.data.CourseTopicData

interface TopicDialogListener: Closable {
    fun onUnlock(topic: CourseTopicData)
    fun onOpenTopic(topic: CourseTopicData)
    fun onGetMore(topic: CourseTopicData)
}
