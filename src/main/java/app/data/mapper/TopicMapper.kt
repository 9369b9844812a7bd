package app.data.mapper

import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcePriority
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicsItem
import course.data.CourseTopicData
import course.data.LearnerAttributesData

class TopicMapper : ListMapper<TopicsItem, CourseTopicData>() {

    override fun map(from: TopicsItem) = with(from) {
        // When absent, the topic id falls back to -1 and status to LOCKED; topics always
        // get an empty resource URL, an empty immutable id and LOW resource priority.
        CourseTopicData(
            topicImageUrl ?: "",
            formattedName ?: "",
            description ?: "",
            topicId ?: -1,
            topicName ?: "",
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

            isTopicSelected = false,
            isLinkedResource = false,

            linkedResourceUrl = "",
            resourcePriority = ResourcePriority.LOW,
            resourceImmutableId = ""
        )
    }
}
