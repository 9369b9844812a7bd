/*
 * Four entry point constants: REFER, ACCOUNT, STREAK and APP.
 */
package app.ui.flow

enum class EntryPoint {

    REFER,
    ACCOUNT,
    STREAK,
    APP
}
