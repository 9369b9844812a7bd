package app.data.model.question

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Question is an entity used to map child objects to question.
 */
data class QuestionLocal(
    @Embedded val question: QuestionEntity,
    @Relation(
        parentColumn = "question_id",
        entityColumn = "question_id"
    )
    var answerList: List<QuestionAnswerEntity>,
    @Relation(
        parentColumn = "question_id",
        entityColumn = "question_id"
    )
    val mediaList: List<QuestionMediaEntity>
)
