/*
 * Two-case result: Left carries a failure, Right carries a success.
 */
package app.auth.result

sealed class Either<out L, out R> {

    data class Left<out L>(val failure: L) : Either<L, Nothing>()

    data class Right<out R>(val success: R) : Either<Nothing, R>()

    /**
     * Runs only the handler matching the case and returns its result typed as Any.
     */
    inline fun fold(ifLeft: (L) -> Any, ifRight: (R) -> Any): Any =
        when (this) {
            is Left -> ifLeft(failure)
            is Right -> ifRight(success)
        }
}
