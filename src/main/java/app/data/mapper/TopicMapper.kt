package app.data.mapper

import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcePriority
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicsItem
import course.data.CourseTopicData
import course.data.LearnerAttributesData

class TopicMapper : ListMapper<TopicsItem, CourseTopicData>() {

    override fun map(from: TopicsItem) = with(from) {
        // When absent, the numeric priority falls back to -1 and status to LOCKED; topics always
        // get an empty resource URL, an empty immutable id and LOW resource priority.
        CourseTopicData(
            topicName ?: "",
            description ?: "",
            imageUrl ?: "",
            priority ?: -1,
            formattedName ?: "",
            status ?: TopicStatus.LOCKED,
            learnerAttributes?.let {
                // Uses the same learner attribute defaults as CourseMapper.
                LearnerAttributesData(
                    it.progress ?: 0,
                    it.mastered ?: false,
                    it.masteredCount ?: 0,
                    it.learningCount ?: 0,
                    it.notStartedCount ?: 0
                )
            } ?: LearnerAttributesData(),

            isRequired = false,
            isResource = false,

            resourceUrl = "",
            priority = ResourcePriority.LOW,
            immutableId = ""
        )
    }
}
