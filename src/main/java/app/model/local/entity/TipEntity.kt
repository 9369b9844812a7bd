/*
 * Read-only tip record holding an integer ID, a name and a place string.
 */
package app.model.local.entity

data class TipEntity(
    val id: Int,
    val name: String,
    val place: String
)
