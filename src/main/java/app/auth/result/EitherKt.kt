/*
 * Helpers that act on a Right's value and pass a Left through unchanged.
 */
package app.auth.result

/**
 * Returns this same instance, so calls can be chained.
 */
inline fun <L, R> Either<L, R>.also(block: (R) -> Unit): Either<L, R> = apply {
    when (this) {
        is Either.Left -> Unit
        is Either.Right -> block(success)
    }
}

/**
 * The block's result is wrapped in a new Right through ComposedFunction.
 */
fun <T, L, R> Either<L, R>.map(block: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(failure)
    is Either.Right -> ComposedFunction(block) { value: T -> Either.Right(value) }.invoke(success)
}
