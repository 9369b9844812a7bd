/*
 * Hosts the quiz navigation graph and paints the root layout background from a colour theme,
 * turning RANDOM into a randomly picked theme. onCreate copies an intent extra into the view
 * model, applies the theme from settings and shows the image view with a placeholder.
 * onAnswerSelected later reapplies a theme, and onResult loads an image from a URL and shows it.
 * Fragments call configureToolbar to tie their toolbar to the nav controller, and the activity
 * finishes on every pause.
 */
package com.sellenia.edlock.component.quiz

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.main.ToolbarConfigurator
import app.model.entity.ColorTheme
import app.quiz.QuizActions
import app.quiz.question.TopicQuizQuestionViewModel
import app.task.ViewUtils
import app.ui.activity.BaseViewModelActivity
import app.ui.binding.ImageLayoutBinding
import app.ui.callback.ResultCallback
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizActivity : BaseViewModelActivity<ImageLayoutBinding, TopicQuizQuestionViewModel>(R.layout.activity_quiz), QuizActions,
    ToolbarConfigurator, ResultCallback {

    /**
     * Returns the same Koin-provided instance as viewModel, so base-class code and this class
     * share one view model.
     */
    override val screenViewModel: TopicQuizQuestionViewModel get() {
        return viewModel
    }

    val viewModel: TopicQuizQuestionViewModel by viewModel()


    override fun getNavController(): NavController = ViewUtils.findNavController(this, R.id.quizHostNavFragment)
    /**
     * quizWelcomeFragment is the only top-level destination, so every other destination shows an
     * Up arrow.
     */
    val appBarConfiguration by lazy { AppBarConfiguration.Builder(R.id.quizWelcomeFragment).build() }

    // Helper to set gradient
    fun setBackgroundForTheme(theme: ColorTheme.ThemeColor) {
        var resId = R.drawable.background_gradient_blue
        // The mapping goes by ordinal, not by name: ordinal 2 gives green, 3 gives pink, 4 gives
        // purple, and any other ordinal, 0 and 1 included, gives blue.
        when (theme.ordinal) {
            2 -> resId = R.drawable.background_gradient_green
            3 -> resId = R.drawable.background_gradient_pink
            4 -> resId = R.drawable.background_gradient_purple
            else -> resId = R.drawable.background_gradient_blue
        }
        binding.rootLayout.background = ContextCompat.getDrawable(this, resId)
    }

    fun setRandomBackground() {
        val allThemes = ColorTheme.ThemeColor.values().size
        // With five enum values, randomInt gets bounds 1 and 4.
        val randomIndex = ViewUtils.randomInt(1, allThemes - 1)
        val theme = ColorTheme.ThemeColor.values()[randomIndex]
        // The picked value may itself be RANDOM; setBackgroundForTheme maps it by ordinal like any
        // other value.
        setBackgroundForTheme(theme)
    }

    override fun onResult(url: String) {
        ViewUtils.loadImage(binding.imageView, url, 2131231127)
        onToggle(true)
    }

    override fun onToggle(show: Boolean) {
        // Visibility is written only when the current state differs from the requested one.
        if ((binding.imageView.visibility == View.VISIBLE) != show)
            binding.imageView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAnswerSelected(colorTheme: ColorTheme) {
        val theme = colorTheme!!.theme
        if (theme == ColorTheme.ThemeColor.RANDOM) {
            setRandomBackground()
        } else {
            setBackgroundForTheme(theme)
        }
    }

    override fun configureToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run after setSupportActionBar, because it configures the support action bar that
        // was just set.
        NavigationUI.setupActionBarWithNavController(this, getNavController(), appBarConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("lock_package_name")) {
            // A null extra is stored as an empty string.
            viewModel.answerText = intent.getStringExtra("lock_package_name") ?: ""
        }

        // Apply initial theme based on active settings
        val activeTheme = viewModel.settings.colorTheme
        if (activeTheme == ColorTheme.ThemeColor.RANDOM) {
            setRandomBackground()
        } else {
            setBackgroundForTheme(activeTheme)
        }

        onToggle(true)
        ViewUtils.loadPlaceholder(binding.imageView, 2131231127)
    }

    /**
     * Finishing on every pause ends the activity whenever it leaves the foreground, rather than
     * keeping it in the back stack.
     */
    override fun onPause() {
        super.onPause()
        finish() // Close immediately
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the nav controller cannot navigate up.
        return ViewUtils.navigateUp(getNavController(), appBarConfiguration) || super.onSupportNavigateUp()
    }
}
