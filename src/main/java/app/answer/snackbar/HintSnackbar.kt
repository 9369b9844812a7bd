/*
 * Builds a custom transient bar that shows a HintSnackbarView, fades in and out, and is pinned to
 * a chosen edge. make climbs the view tree from the given view to pick a host, inflates the
 * content against it, and then sets gravity, swipe directions, duration and the close action, in
 * that order.
 */
package app.answer.snackbar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.task.ViewUtils
import com.edplus.times.tables.R
import com.sellenia.edlock.component.widget.view.snackbar.HintSnackbarView
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * content is passed both as the bar's view and as its content-view callback, so HintSnackbarView
 * must fill both roles.
 */
class HintSnackbar(
    parent: ViewGroup,
    val content: HintSnackbarView
) : BaseTransientBottomBar<HintSnackbar>(parent, content, content) {

    /**
     * Clears the base bar's own background and padding so that only the inflated content is drawn.
     */
    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }


    companion object {

        @SuppressLint("WrongConstant")
        fun make(view: View, gravity: Int, duration: Int): HintSnackbar {
            // The first CoordinatorLayout or android content FrameLayout found stops the climb;
            // otherwise the highest other FrameLayout seen is kept.
            var currentView: View? = view
            var finalParent: ViewGroup? = null

            do {
                if (currentView is CoordinatorLayout) {
                    finalParent = currentView
                    break
                }
                // If we find a FrameLayout and it's the "content" view, we also like it.
                // Any other FrameLayout is remembered as a fallback parent.
                if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        finalParent = currentView
                        break
                    }
                    finalParent = currentView
                }

                // A parent that is not a View ends the loop.
                currentView = currentView?.parent as? View
            } while (currentView != null)

            // If we couldn't find a suitable parent, we can throw an error.
            if (finalParent == null) {
                // Reached only when the tree holds no CoordinatorLayout and no FrameLayout.
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }


            val inflater = LayoutInflater.from(view.context)
            // Inflating with the parent but without attaching makes the layout params match the
            // parent's type, which the when below relies on.
            val content = inflater.inflate(R.layout.layout_snackabr_hint, finalParent, false) as HintSnackbarView
            return HintSnackbar(finalParent, content).apply {
                setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                // Pin the bar to the requested edge
                val lp = this.view.layoutParams
                // Any other params type is left without gravity.
                when (lp) {
                    is CoordinatorLayout.LayoutParams -> lp.gravity = gravity
                    is FrameLayout.LayoutParams -> lp.gravity = gravity
                }
                // Reassigning the params makes the view pick up the gravity change.
                this.view.layoutParams = lp
                // A swipe is allowed only toward the pinned edge. A combined gravity such as TOP
                // or CENTER_HORIZONTAL matches neither, so both directions are false.
                ViewUtils.setSwipeDirections(
                    this.view,
                    top = gravity == android.view.Gravity.TOP,
                    bottom = gravity == android.view.Gravity.BOTTOM
                )
                // -1 keeps the base class's default duration.
                if (duration != -1) setDuration(duration)
                this.content.setOnCloseClickListener {
                    // The close button dismisses the bar as a manual event.
                    this.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
                }
            }
        }
    }
}
