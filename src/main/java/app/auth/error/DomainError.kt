/*
 * Sealed error type used in every repository and use-case Either result here; Failure stays open
 * for subclasses.
 */
package app.auth.error

sealed class DomainError {

    abstract class Failure : DomainError()

    object Empty : DomainError()

    data class CoroutineException(val throwable: Throwable) : DomainError()

    data class DataSourceException(val throwable: Throwable?) : DomainError()

    data class Common(val throwable: Throwable? = null) : DomainError()
}
