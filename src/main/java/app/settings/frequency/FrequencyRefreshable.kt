/*
 * Single-method contract for something that can be asked to refresh.
 */
package app.settings.frequency

interface FrequencyRefreshable {
    fun refresh()
}
