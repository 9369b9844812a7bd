/*
 * Outcome values returned by AuthRepository.sendVerification.
 */
package app.auth.status

enum class SendStatus {

    SUCCESS, SEND, FAILED
}
