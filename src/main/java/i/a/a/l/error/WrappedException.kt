/*
 * Unlike MessageException and SilentException, this passes its cause on to Throwable, so getCause
 * returns it.
 */
package i.a.a.l.error

class WrappedException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
