/*
 * Shows the hint card: the app name plus hand, thumb and switcher images. HintAnimationListener
 * animates these once layout is done, and child views are looked up through a lazily built cache.
 */
package i.a.a.b.hint

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.ViewIds
import com.edplus.times.tables.R

/**
 * Only a Context constructor exists, so the lint check on view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class HintTipView(context: Context) : RelativeLayout(context) {

    /**
     * Null until the first findCachedView call creates it.
     */
    var viewCache: HashMap<Int, View>? = null

    /**
     * Assigned by HintAnimationListener after first layout and null before it, together with the
     * two fields below.
     */
    var alphaAnimator: ObjectAnimator? = null

    var handAnimator: ObjectAnimator? = null

    var thumbAnimator: ObjectAnimator? = null

    fun setParams(layoutParams: LayoutParams) {
        this.layoutParams = layoutParams
    }


    init {
        // Inflates with this view as the parent, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.layout_hint_tip, this)

        val appIconName = findCachedView(ViewIds.hintIconName) as TextView
        appIconName.setText(R.string.app_name)

        (findCachedView(ViewIds.hintThumb) as AppCompatImageView).viewTreeObserver.addOnGlobalLayoutListener(
            HintAnimationListener(this)
        )
    }

    // Looks up child views by id once and keeps them cached.
    fun findCachedView(id: Int): View? {
        // Creates and stores the map on first use.
        val cache = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }
        // Only found views are cached, so a missing id is searched for again on every call.
        return cache[id] ?: findViewById<View>(id)?.also {
            cache[id] = it
        }
    }

}
