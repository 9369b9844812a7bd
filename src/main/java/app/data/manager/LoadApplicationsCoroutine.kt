/*
 * Updates a list of application models in place with usage times and lock flags, then returns that
 * same list, or null when no list is given.
 */
package app.data.manager

import app.model.local.entity.LockedEntity
import app.model.entity.ApplicationModel

fun loadApplications(
    stats: Map<String, Long>?,
    applications: List<ApplicationModel>?,
    entities: List<LockedEntity>?
) =
    applications?.run {
        // Each stat sets lastUsed on only the first app with that package name, and stats for
        // unknown packages are ignored.
        stats?.forEach { (key, value) ->
            firstOrNull { key == it.packageName }?.lastUsed = value
        }
        // Lock flags are cleared first, so only apps listed in entities end up locked.
        forEach { it.isLocked = false }
        entities?.forEach { entity ->
            firstOrNull { entity.packageName == it.packageName }?.isLocked = true
        }
        this
    }
