/*
 * Exposes a single yes-or-no flag for callers to read.
 */
package app.feature.check

interface BooleanCheck {
    val isEnabled: Boolean
}
