/*
 * Argument holder with nothing inside; the private constructor blocks instantiation.
 */
package app.profile.ui

class ProfileFragmentArgs private constructor() {
  companion object {
  }
}
