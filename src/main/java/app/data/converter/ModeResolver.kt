/*
 * Maps an index to a ContainerType by enum position, and holds a Json instance built with the
 * stable configuration.
 */
package app.data.converter

import app.container.ContainerType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class ModeResolver {

    val style = Json(JsonConfiguration.Stable)

    fun modeAt(index: Int): ContainerType {
        // The index is the enum ordinal, so a value outside 0 until values().size throws
        // ArrayIndexOutOfBoundsException.
        return ContainerType.values()[index]
    }

}
