/*
 * Animates the view's bottom padding to the given keyboard height through a delayed transition on
 * its parent, keeping the other three paddings.
 */
package app.ui.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * Applies keyboard appearance as bottom padding of the view
 */
class ViewPaddingApplier : PaddingApplier {

    override fun applyPadding(decorView: View, padding: Int): Boolean {
        // Without a ViewGroup parent nothing is animated or changed, and false is returned.
        return (decorView.parent as? ViewGroup)?.let { parent ->

            TransitionManager.beginDelayedTransition(parent, AutoTransition())

            decorView.setPadding(
                    decorView.paddingLeft,
                    decorView.paddingTop,
                    decorView.paddingRight,
                    padding
            )

            return true

        } ?: false
    }
}
