/*
 * Course listener adding rating requested and dismissed callbacks to page-closed handling.
 */
package app.course

import app.ui.callback2.PageClosedListener

interface CourseEventListener : PageClosedListener {

    fun onRatingRequested()
    fun onRatingDismissed()
}
