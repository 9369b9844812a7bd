/*
 * Suspending read and write of a single pass code enabled flag.
 */
package app.data.code

interface PassCodeSettings {
    suspend fun isPassCodeEnabled(): Boolean
    suspend fun setPassCodeEnabled(value: Boolean)
}
