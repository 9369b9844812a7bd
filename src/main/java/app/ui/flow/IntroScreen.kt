/*
 * Two intro screen constants, QUIZ and WELCOME, for choosing a screen.
 */
package app.ui.flow

enum class IntroScreen {
    QUIZ,
    WELCOME
}
