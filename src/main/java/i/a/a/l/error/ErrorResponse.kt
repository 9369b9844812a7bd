/*
 * Holds an error text, an optional ErrorType and a mutable Int code; toUiError builds one for each
 * AuthException that has a message.
 */
package i.a.a.l.error

data class ErrorResponse(
    val error: String?,
    val type: ErrorType?,
    var code: Int
)
