/*
 * Plain Dialog base that inflates its data-bound layout in onCreate. It gives the window a
 * transparent background and, because animationEnabled is fixed to true, the DialogAnimation
 * style.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.edplus.times.tables.R

abstract class BaseDialog<T : ViewDataBinding>(context: Context, @LayoutRes private val layoutId: Int) :
        Dialog(context) {

    lateinit var binding: T
    private val animationEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is given, so the root's layout params are decided by setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)

        window?.run {
            // Clears the default window background so that only the layout's own drawing shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (animationEnabled) {
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }
    }
}
