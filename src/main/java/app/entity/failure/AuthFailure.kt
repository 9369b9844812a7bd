package app.entity.failure

/*
 * Type safe failure hierarchy
 */

sealed class AuthFailure {

    /** * Extend this class for feature specific failures.*/
    abstract class ServerFailure : AuthFailure()

    /** * Extend this class for feature specific failures.*/
    abstract class CacheFailure : AuthFailure()
}
