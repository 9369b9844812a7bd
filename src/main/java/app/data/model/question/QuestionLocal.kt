package app.data.model.question

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Question is an entity used to map child objects to question.
 */
data class QuestionLocal(
    @Embedded val question: QuestionEntity,
    @Relation(
        parentColumn = "questionId",
        entityColumn = "questionID"
    )
    var answerList: MutableList<QuestionAnswerEntity>?,
    @Relation(
        parentColumn = "questionId",
        entityColumn = "questionID"
    )
    val mediaList: List<QuestionMediaEntity>?
)
