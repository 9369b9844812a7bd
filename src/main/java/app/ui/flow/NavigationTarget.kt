/*
 * Eight navigation target constants, running from NONE through to MENU.
 */
package app.ui.flow

enum class NavigationTarget {
    NONE,
    TOPIC,
    PROGRESS,
    PAST_RESULTS,
    STREAK,
    MASTERY_ACHIEVED,
    PROGRESS_50,
    MENU;

}
