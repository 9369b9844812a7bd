/*
 * A Throwable whose non-null message toUiError shows directly as StringParams.
 */
package i.a.a.l.error

class MessageException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message)
