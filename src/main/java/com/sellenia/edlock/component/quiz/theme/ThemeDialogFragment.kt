/*
 * Shows the color themes in a dialog list with the currently saved theme checked. Picking a theme
 * saves it to settings, reports it to the hosting activity through QuizActions and closes the
 * dialog. The host is kept only while attached, and only if it implements QuizActions, so a pick
 * after detach is saved but not reported.
 */
package com.sellenia.edlock.component.quiz.theme

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.entity.ColorTheme
import app.prefs.settings.SettingsSource
import app.ui.binding.FabListBaseBinding
import app.quiz.QuizActions
import app.theme.dialog.ThemeDismissListener
import app.theme.dialog.ThemeListAdapter
import app.ui.fragment.dialog.BaseDialogFragment
import com.edplus.times.tables.R
import org.koin.android.ext.android.inject

class ThemeDialogFragment : BaseDialogFragment<FabListBaseBinding>(R.layout.dialog_theme_layout) {

  private var listener: QuizActions? = null

  /**
   * The theme is saved before the host is told, so a host reading settingsSource in
   * onAnswerSelected already sees the new value.
   */
  private val adapter = ThemeListAdapter { colorTheme ->
    settingsSource.colorTheme = colorTheme.theme
    listener?.onAnswerSelected(colorTheme)
    dismiss()
  }

  private val colorThemes = ThemeColorList()

  private val settingsSource by inject<SettingsSource>()

  /**
   * Each dialog builds a fresh list in this fixed order, with RANDOM first, so checked flags never
   * carry over between dialogs.
   */
  class ThemeColorList : ArrayList<ColorTheme>() {
    init {
      add(ColorTheme("Random theme", ColorTheme.ThemeColor.RANDOM))
      add(ColorTheme("Blue theme", ColorTheme.ThemeColor.BLUE))
      add(ColorTheme("Green theme", ColorTheme.ThemeColor.GREEN))
      add(ColorTheme("Pink theme", ColorTheme.ThemeColor.PINK))
      add(ColorTheme("Purple theme", ColorTheme.ThemeColor.PURPLE))
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is QuizActions) listener = context
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun releaseResources() {
    // NOTHING
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // NOTHING
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val colorTheme = settingsSource.colorTheme
    // Only the first entry whose theme matches the saved one is checked; if none match, the list
    // shows no checked entry.
    colorThemes.firstOrNull { it.theme == colorTheme }?.apply { isChecked = true }
    adapter.items = colorThemes
    binding.apply {
      this.fab.setOnClickListener(ThemeDismissListener(this@ThemeDialogFragment))
      this.recyclerView.adapter = adapter
      this.recyclerView.layoutManager = LinearLayoutManager(context)
      this.recyclerView.setHasFixedSize(true)
    }
  }
}
