/*
 * Lists three screen states: welcome, loader and progress.
 */
package app.ui.insets

enum class ScreenState {
    WELCOME, LOADER, PROGRESS
}
