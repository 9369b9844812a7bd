/*
 * Shares one Json instance, built with the stable configuration, as a single object.
 */
package app.data.converter

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

object TextStyles {

    val EMPTY = Json(JsonConfiguration.Stable)

}
