/*
 * Three save outcome constants: SUCCESS, SAVED and ERROR, as enums.
 */
package app.ui.flow

enum class SaveResult {

    SUCCESS,
    SAVED,
    ERROR
}
