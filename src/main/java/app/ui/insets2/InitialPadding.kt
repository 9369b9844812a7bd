/*
 * Holds top and bottom padding values that are handed unchanged to each insets callback.
 */
package app.ui.insets2

data class InitialPadding(
        val top: Int,
        val bottom: Int
)
