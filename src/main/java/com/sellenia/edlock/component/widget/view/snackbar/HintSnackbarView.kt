/*
 * Custom snackbar content that inflates item_hint into itself and exposes the hint text and close
 * icon. As a ContentViewCallback, it animates nothing when shown. When dismissed, it scales the
 * hint text with an overshoot. The text setters and close listener only forward to the two views
 * found at init.
 */
package com.sellenia.edlock.component.widget.view.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.edplus.times.tables.R
import com.google.android.material.snackbar.ContentViewCallback

class HintSnackbarView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), ContentViewCallback {
    val hintText: TextView
    val closeIcon: ImageView

    init {
        // Inflate the layout.
        inflate(context, R.layout.item_hint, this)

        // Lets children draw into this layout's padding area.
        clipToPadding = false

        // The !! throws NullPointerException if item_hint lacks either id.
        hintText = findViewById<TextView>(R.id.quizHintText)!!
        closeIcon = findViewById<ImageView>(R.id.quizHintCloseIcon)!!
    }

    override fun animateContentIn(delayIn: Int, delayOut: Int) {
    }

    override fun animateContentOut(delayIn: Int, delayOut: Int) {
        // Both axes run from 0 to 1 at once, and OvershootInterpolator carries the scale briefly
        // past 1 before it settles. The delays passed in are ignored, and the duration is the
        // platform's short animation time.
        val scaleAnimatorX = ObjectAnimator.ofFloat<View>(hintText, View.SCALE_X, 0f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat<View>(hintText, View.SCALE_Y, 0f, 1f)

        val scaleAnimator = AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            playTogether(scaleAnimatorX, scaleAnimatorY)
        }

        scaleAnimator.start()
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        closeIcon.setOnClickListener(CloseClickListener(listener))
    }

    fun setText(text: String) {
        hintText.text = text
    }

    fun setText(resId: Int) {
        hintText.setText(resId)
    }

    /**
     * Adapts a Kotlin lambda to View.OnClickListener and ignores the clicked view.
     */
    class CloseClickListener(private val listener: () -> Unit) : View.OnClickListener {

        override fun onClick(view: View) {
            listener()
        }
    }
}
