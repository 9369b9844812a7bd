/*
 * Holds an empty companion object for GiftCompanion.
 */
package app.gift.ui

class GiftCompanion {
    companion object
}
