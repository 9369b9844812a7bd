/*
 * A Throwable whose message defaults to a fixed not-found text, and which toUiError maps to null.
 */
package i.a.a.l.error

class UserNotFoundException(message: String? = "User doesn't found") : Throwable(message)
