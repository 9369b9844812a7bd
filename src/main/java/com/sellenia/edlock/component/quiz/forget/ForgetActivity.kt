package com.sellenia.edlock.component.quiz.forget

import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.binding.ConstraintLayoutBinding
import app.ui.activity.BaseActivity
import com.edplus.times.tables.R

/**
 * Configure lock quiz forget.
 *
 */
class ForgetActivity: BaseActivity<ConstraintLayoutBinding>(R.layout.activity_forget) {
    // Sets the host for fragment for this activity.
    private val hostNavController by lazy {
        // Lazy because the nav host view exists only once the layout is set, and looking it up
        // earlier throws.
        findNavController(R.id.forgetHostNavFragment)
    }
    // Gets the nav controller of the host fragment.
    override fun getNavController(): NavController = hostNavController
}
