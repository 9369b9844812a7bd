/*
 * Maps lists item by item; subclasses write only the single-item map.
 */
package app.mapping

abstract class ListMapper<T, E> {

    open fun mapAll(from: List<T>): List<E> = from.map { map(it) }

    abstract fun map(input: T): E
}
