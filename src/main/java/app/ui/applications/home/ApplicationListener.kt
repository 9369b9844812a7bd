/*
 * Lets a caller ask for a refresh and show or hide loading.
 */
package app.ui.applications.home

interface ApplicationListener {
  fun refresh()
  fun showLoadingState()
  fun hideLoadingState()
}
