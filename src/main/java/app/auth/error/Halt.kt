/*
 * Failure with one singleton case, Halted, carrying no data.
 */
package app.auth.error

sealed class Halt : DomainError.Failure() {

    object Halted : Halt()
}
