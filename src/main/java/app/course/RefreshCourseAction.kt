/*
 * Topic callback that ignores its topic and index and asks the fragment to load the course again.
 */
package app.course

import com.sellenia.edlock.component.home.HomeCourseFragment
import course.data.CourseTopicData

class RefreshCourseAction(private val fragment: HomeCourseFragment) : (CourseTopicData, Int) -> Unit {
    override fun invoke(topic: CourseTopicData, index: Int) {
        fragment.requestCourseLoad()
    }
}
