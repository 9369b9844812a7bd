/*
 * Callback contract for a boolean toggle and a string result.
 */
package app.ui.callback

interface ResultCallback {
  fun onToggle(value: Boolean)

  fun onResult(value: String)
}
