/*
 * Holds an optional title and package name, plus an Int field named int.
 */
package app.model

data class ThirdApp(
        val title: String?,
        val packageName: String?,
        val int: Int
)
