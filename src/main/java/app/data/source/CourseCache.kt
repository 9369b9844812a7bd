/*
 * Stores courses by id as network Course objects, returns them as CourseData, and updates topic
 * progress.
 */
package app.data.source

import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import course.data.CourseData

interface CourseCache {

    suspend fun getCourse(id: Int): CourseData?
    suspend fun putCourse(id: Int, course: Course)
    suspend fun updateLearnerAttributes(topicId: Int, progress: Int)
    suspend fun clear()
}
