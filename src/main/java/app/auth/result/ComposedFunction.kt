/*
 * Function object that applies first, then passes its result to second.
 */
package app.auth.result

class ComposedFunction<A, B, C>(
    private val first: (A) -> B,
    private val second: (B) -> C
) : (A) -> C {
    override operator fun invoke(input: A) = second(first(input))
}
