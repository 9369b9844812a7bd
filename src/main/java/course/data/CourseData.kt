/*
 * Groups a course's identity, display text, topics, linked resources and optional learner
 * attributes.
 */
package course.data

data class CourseData(
    val displayName: String?,
    val topics: List<CourseTopicData>,
    val courseId: Int,
    val description: String?,
    val imageUrl: String?,
    val learnerAttributes: LearnerAttributesData?,
    val linkedResources: List<CourseTopicData>
)
