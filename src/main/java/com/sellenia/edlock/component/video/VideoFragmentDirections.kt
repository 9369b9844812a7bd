/*
 * Provides the one argument-free navigation action from the video screen to the gift screen.
 */
package com.sellenia.edlock.component.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class VideoFragmentDirections private constructor() {
    companion object {
        fun actionVideoFragmentToGiftFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoFragment_to_giftFragment)
    }
}
