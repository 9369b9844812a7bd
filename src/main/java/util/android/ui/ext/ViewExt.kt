package util.android.ui.ext

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.forms.ValidatedField
import com.sellenia.edlock.util.extensions.view.ValiFieldObserver

fun ImageView.setImageRes(resId: Int) = setImageResource(resId)

/**
 * Ties the field to the owner's lifecycle: its validation work is released when the owner is destroyed.
 */
infix fun ValidatedField<*>.bind(owner: LifecycleOwner) = owner.lifecycle.addObserver(ValiFieldObserver(this))
