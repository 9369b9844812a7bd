package com.sellenia.edlock.component.home

import app.course.CourseEventListener
import app.course.HomeTopicViewModel
import app.ui.binding.CourseListBinding

// fragment_main_container's views under the names HomeTopicContainerFragment uses: its binding
// (CourseListBinding) keeps the back text, the change-topic button (both close the page), the gift
// frame (rating requested/dismissed) and the shimmer under other names, and its variables behind setters.
val CourseListBinding.containerBack get() = backText
val CourseListBinding.containerChangeTopic get() = containerButton
val CourseListBinding.toolbarGift get() = courseRoot
val CourseListBinding.shimmerViewContainer get() = shimmerLayout
var CourseListBinding.courseViewModel: HomeTopicViewModel?
    get() = mCourseViewModel
    set(value) = setCourseViewModel(value)
var CourseListBinding.courseListener: CourseEventListener?
    get() = mCourseListener
    set(value) = setCourseListener(value)
