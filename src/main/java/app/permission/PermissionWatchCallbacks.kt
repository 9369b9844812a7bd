/*
 * Declares grant and denial callbacks for a permission watch.
 */
package app.permission

interface PermissionWatchCallbacks {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
