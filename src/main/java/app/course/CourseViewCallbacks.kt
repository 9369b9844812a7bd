/*
 * Five view-state callbacks: loading, error, empty, content and retry.
 */
package app.course

interface CourseViewCallbacks {
    fun showLoading()

    fun showError()

    fun showEmpty()

    fun showContent()

    fun showRetry()
}
