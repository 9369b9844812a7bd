/*
 * Mutable single-field wrapper around a package name that may be null.
 */
package app.model.local.entity

data class NewAppEntity(
    var packageName: String?
)
