package app.answer.model

/**
 * Plain class, so two items with identical fields still compare unequal.
 */
class AnsweredItem (
    val itemNumber: Int?,
    val result: String,
    val startTime: Long,
    val input: String,
    val endTime: Long,
    val timeAsked: String,
    val questionSet: String, // The question set name
    val answerGiven: String, // The answer given by the user
    val topicName: String, // The topic name
    val appSessionId: String // The session ID for the current session
)
