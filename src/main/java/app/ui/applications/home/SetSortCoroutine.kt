package app.ui.applications.home

import app.model.entity.ApplicationModel

/**
 * Sorts whatever applications.value holds when this runs, in place.
 */
suspend fun ApplicationViewModel.setSortCoroutine() {
    sortApplications(applications.value as MutableList<ApplicationModel>?)
}
