/*
 * Validation failures, all counted as server failures in the AuthFailure hierarchy.
 */
package app.entity.failure

sealed class ValidationFailure : AuthFailure.ServerFailure() {

    /**
     * Carries the rejected email and password values.
     */
    class InvalidCredentials(val email: String, val password: String) : ValidationFailure()
    class GenericFailure : ValidationFailure()
    class EmptyFailure : ValidationFailure()
}
