package app.data.mapper

import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcePriority
import com.sellenia.edlock.data.model.sources.network.topic.course.ResourcesItem
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import course.data.CourseTopicData
import course.data.LearnerAttributesData

class ResourceMapper : ListMapper<ResourcesItem, CourseTopicData>() {

    override fun map(from: ResourcesItem) = with(from) {
        // Resources reuse the topic shape: displayName is passed twice, the fourth argument is -1,
        // and status is always UNLOCKED; isLinkedResource marks them, and priority falls back to LOW.
        CourseTopicData(
            resourceImageUrl ?: "",
            displayName ?: "",
            description ?: "",
            -1,
            displayName ?: "",
            TopicStatus.UNLOCKED,
            LearnerAttributesData(),

            isTopicSelected = false,
            isLinkedResource = true,

            linkedResourceUrl = resourceUrl ?: "",
            resourcePriority = priority ?: ResourcePriority.LOW,
            resourceImmutableId = immutableId ?: ""
        )
    }
}
