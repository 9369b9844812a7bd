/*
 * A Throwable carrying a message plus a separate originalException, which toUiError reports to
 * Crashlytics.
 */
package i.a.a.l.error

class AuthException(
    message: String? = null,
    val originalException: Throwable? = null
) : Throwable(message)
