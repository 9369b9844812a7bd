package app.ui.applications.home

/**
 * Sorts whatever applications.d() returns when this runs.
 */
suspend fun ApplicationViewModel.setSortCoroutine() {
    sortApplications(applications.d())
}
