/*
 * An empty class whose only member is an empty companion object.
 */
package app.quiz.splash

class SplashCompanionHolder {
    companion object
}
