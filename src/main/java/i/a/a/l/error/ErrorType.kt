/*
 * An enum of five error sources, of which toUiError uses AUTH when tagging AuthException
 * responses.
 */
package i.a.a.l.error

enum class ErrorType {
    NETWORK, SERVER, TIMEOUT, CACHE, AUTH
}
