/*
 * Reads an optional accuracy float from a navigation Bundle, using -1 when the "accuracy" key is
 * absent.
 */
package app.ui.loading

import android.os.Bundle
import androidx.navigation.NavArgs

data class DemoLoadingFragmentArgs(
  val accuracy: Float = -1f
) : NavArgs {

  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): DemoLoadingFragmentArgs {
      val accuracy = if (bundle.containsKey("accuracy")) {
        bundle.getFloat("accuracy")
      } else {
        -1f
      }

      return DemoLoadingFragmentArgs(accuracy)
    }
  }
}
