/*
 * Base for data-bound activities. onCreate sets the constructor's layout as content through
 * DataBindingUtil, makes the activity the binding's lifecycle owner, and lays content out under
 * the system bars. A coroutine launcher and a Navigator over the subclass's NavController are
 * created lazily on first use.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.coroutine.DefaultCoroutineLauncher
import app.navigation.NavControllerNavigator
import app.navigation.Navigator

abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: T

    @Suppress("LeakingThis")
    val scope by lazy { DefaultCoroutineLauncher(lifecycleScope, null) }

    abstract fun getNavController(): NavController
    /**
     * getNavController is only called on the first navigator access, so the navigation host must
     * already exist by then.
     */
    private val viewModelLazy = lazy {
        NavControllerNavigator(getNavController())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        layOutUnderSystemBars()
    }

    /**
     * These flags change layout only and do not hide the bars, so content can sit beneath them.
     */
    fun layOutUnderSystemBars() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    open val navigator: Navigator get() = viewModelLazy.value
}
