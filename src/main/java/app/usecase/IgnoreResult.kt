/*
 * A result callback that accepts any Either and discards it.
 */
package app.usecase

import app.auth.result.Either

object IgnoreResult : (Either<*, *>) -> Unit {

    override fun invoke(it: Either<*, *>) = Unit
}
