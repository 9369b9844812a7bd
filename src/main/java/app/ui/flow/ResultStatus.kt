/*
 * Four result status constants: SUCCESS, EMPTY, INCORRECT and UNKNOWN.
 */
package app.ui.flow

enum class ResultStatus {

    SUCCESS,
    EMPTY,
    INCORRECT,
    UNKNOWN
}
