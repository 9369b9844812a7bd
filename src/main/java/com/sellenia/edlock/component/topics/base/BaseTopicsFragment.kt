package com.sellenia.edlock.component.topics.base

import androidx.databinding.ViewDataBinding
import app.topic.course.BaseTopicSelectFragment
import course.data.CourseTopicData

// The topic-select base (BaseTopicSelectFragment) under the names HomeCourseFragment uses: its
// topic list adapter, the host's toolbar configurator, the shared player model and the topic
// the dialog is showing.
abstract class BaseTopicsFragment<T : ViewDataBinding>(layoutId: Int) : BaseTopicSelectFragment<T>(layoutId) {
    protected val topicAdapter get() = adapter
    protected val toolbarHandler get() = listener
    protected val mainViewModel get() = sharedViewModel
    protected var selectedItem: CourseTopicData?
        get() = currentTopic
        set(value) { currentTopic = value }
}
