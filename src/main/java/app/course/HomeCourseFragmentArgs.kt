/*
 * Navigation arguments for the course fragment, rebuilt from a Bundle, where each absent value
 * falls back to -1.
 */
package app.course

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper

data class HomeCourseFragmentArgs(val courseID: Int = -1, val activeCourse: Int = -1): NavArgs{
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeCourseFragmentArgs {
      var courseID: Int = -1
      if(NavArgsHelper.hasArgument(HomeCourseFragmentArgs::class.java, bundle, "courseID")) {
        courseID = bundle.getInt("courseID")
      }
      var activeCourse: Int = -1
      // The key check keeps -1 for a missing key, since getInt alone would return 0.
      if(bundle.containsKey("activeCourse")) {
        activeCourse = bundle.getInt("activeCourse")
      }
      return HomeCourseFragmentArgs(courseID, activeCourse)
    }
  }
}
