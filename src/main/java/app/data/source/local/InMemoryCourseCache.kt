/*
 * Keeps network Course objects in a HashMap keyed by id and converts one to CourseData with a new
 * CourseMapper on each read. Progress updates change the stored objects in place, so a later
 * getCourse maps the updated progress.
 */
package app.data.source.local

import app.data.mapper.CourseMapper
import app.data.source.CourseCache
import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import com.sellenia.edlock.data.model.sources.network.topic.course.LearnerAttributes
import course.data.CourseData

class InMemoryCourseCache : CourseCache {

    private val courses = HashMap<Int, Course>()

    override suspend fun getCourse(id: Int): CourseData? {
        return if (courses.containsKey(id)) {
            courses[id]?.run {
                val mapper = CourseMapper()
                mapper.map(this)
            }
        } else {
            null
        }
    }

    override suspend fun putCourse(id: Int, course: Course) {
        courses[id] = course
    }

    /**
     * Changes every cached course whose topics contain topicId, creating LearnerAttributes where a
     * topic has none; courses with null topics are skipped.
     */
    override suspend fun updateLearnerAttributes(topicId: Int, progress: Int) {
        courses.forEach {
            it.value.topics?.find { it.topicId == topicId }?.apply {
                if (learnerAttributes == null) {
                    learnerAttributes = LearnerAttributes(progress)
                } else {
                    learnerAttributes!!.progress = progress
                }
            }
        }
    }

    override suspend fun clear() {
        courses.clear()
    }
}
