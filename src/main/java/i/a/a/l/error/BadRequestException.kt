/*
 * A Throwable with an optional message, which toUiError maps to the bad-request string resource.
 */
package i.a.a.l.error

class BadRequestException(message: String? = null) : Throwable(message)
