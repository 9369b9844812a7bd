/*
 * A Throwable whose message argument has no default but may be null, and which toUiError maps to
 * null.
 */
package i.a.a.l.error

class ConnectionException(message: String?) : Throwable(message)
