/*
 * A suspending wrapper that only calls setApplicationLocked with the given application.
 */
package app.ui.applications.home

import app.model.entity.ApplicationModel

suspend fun ApplicationViewModel.setLockedAppCoroutine(applicationModel: ApplicationModel) {
    setApplicationLocked(applicationModel)
}
