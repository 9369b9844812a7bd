/*
 * A plain enum of six error category constants.
 */
package i.a.a.l.error

enum class ErrorCategory {
    NETWORK,
    RECORD_TIMEOUT,
    RECORD_NO_MATCH,
    CLIENT,
    UNEXPECTED,
    PERMISSION_DENIED
}
