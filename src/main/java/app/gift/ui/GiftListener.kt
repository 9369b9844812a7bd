/*
 * Declares one callback, onChanged, which takes no arguments.
 */
package app.gift.ui

interface GiftListener {
    fun onChanged()
}
