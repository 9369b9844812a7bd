/*
 * Turns a network course into course data, replacing missing fields with defaults and passing its
 * topics and linked resources to TopicMapper and ResourceMapper.
 */
package app.data.mapper

import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.topic.course.Course
import course.data.CourseData
import course.data.LearnerAttributesData

class CourseMapper : ListMapper<Course, CourseData>() {

    /**
     * One instance of each child mapper is reused for every course this mapper converts.
     */
    private val topicMapper = TopicMapper()
    private val resourceMapper = ResourceMapper()

    /**
     * A missing id becomes -1, missing text becomes an empty string and missing learner attributes
     * become the LearnerAttributesData defaults. Inside attributes that are present, each null
     * count becomes 0 and a null mastered becomes false.
     */
    override fun map(from: Course) = with(from) {
        CourseData(
            displayName ?: "",
            topicMapper.mapAll(topics ?: emptyList()),
            courseId ?: -1,
            description ?: "",
            imageUrl ?: "",
            learnerAttributes?.let {
                LearnerAttributesData(
                    it.progress ?: 0,
                    it.mastered ?: false,
                    it.masteredCount ?: 0,
                    it.learningCount ?: 0,
                    it.notStartedCount ?: 0
                )
            } ?: LearnerAttributesData(),
            resourceMapper.mapAll(linkedResources ?: emptyList())
        )
    }
}
