/*
 * A Throwable that toUiError maps to null without reporting it to Crashlytics.
 */
package i.a.a.l.error

class SilentException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message)
