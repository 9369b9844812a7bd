/*
 * Failure subtypes carrying an optional cause; they differ only in whether message defaults to
 * null and whether the throwable may be null.
 */
package app.auth.error

sealed class ExceptionBase(message: String?, val cause: Throwable?) : DomainError.Failure() {

    class DefaultMessagedException(message: String? = null, throwable: Throwable?) : ExceptionBase(message, throwable)

    class MessagedException(message: String?, throwable: Throwable?) : ExceptionBase(message, throwable)

    class RequiredThrowableException(message: String?, throwable: Throwable) : ExceptionBase(message, throwable)
}
