/*
 * Pairs an optional entry point with Int title, description and icon values.
 */
package app.model.entity

import app.ui.flow.EntryPoint

data class GiftItem (val type: EntryPoint?,
                     val title: Int,
                     val description: Int,
                     val icon: Int)
