/*
 * Sorts elements in ascending order of their QuestionMediaEntity order field; an element of any
 * other type fails the cast with ClassCastException.
 */
package app.data.converter

import app.data.model.question.QuestionMediaEntity

class OrderComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        return compareValues(
            (first as QuestionMediaEntity).order, (second as QuestionMediaEntity).order
        )
    }

}
