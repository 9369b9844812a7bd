/*
 * Two onboarding states, DEFAULT and ON_BOARDING, as enum constants.
 */
package app.ui.flow

enum class OnboardingState {

    DEFAULT,
    ON_BOARDING
}
