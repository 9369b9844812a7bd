/*
 * Confirms the user through a pin or pattern lock, then either ends the quiz or opens the quiz
 * frequency settings, depending on the navigation argument type. onViewCreated copies that type
 * into currentAction, and onUnlockSuccess switches on it. A DEFAULT success logs a bypass event,
 * broadcasts quiz success and finishes the activity, while SETTINGS navigates to the frequency
 * screen. The binding holds the pattern callback only between onResume and onPause. When the
 * bypass tip is enabled, the first tip phrase in the tip text is bolded and each later phrase
 * becomes an underlined white link to the settings.
 */
package com.sellenia.edlock.component.quiz.unlock

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.ui.binding.AbstractLockPatternBinding
import app.analytics.events.quiz.BypassQuizEvent
import app.settings.model.callback.ConfigListener
import app.ui.callback2.PageClosedListener
import app.quiz.unlock.QuizUnlockFragmentArgs
import app.quiz.unlock.UnlockSettingsClickListener
import app.account.ui.BaseUnlockFragment
import app.navigation.command.NavCommand
import app.navigation.command.NavigationCommand
import app.utils.sendQuizSuccessBroadcast
import app.ui.insets2.LinkSpan
import com.edplus.times.tables.R
import com.sellenia.edlock.component.quiz.forget.ForgetActivity
import org.koin.android.ext.android.inject

class QuizUnlockFragment : BaseUnlockFragment(), PageClosedListener {
  private val navArgs: QuizUnlockFragmentArgs by navArgs()
  private val tracker: ConfigListener by inject()
  /**
   * Set only in onViewCreated, so calling onUnlockSuccess before the view exists throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentAction: UnlockAction

  override fun usesPatternUnlock(): Boolean = navArgs.isPatternLock
  override fun onRetry() {
    // The reset screen opens as a separate document task rather than on top of this activity.
    val intent = Intent(context, ForgetActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    }
    context?.startActivity(intent)
  }

  override fun onUnlockSuccess() {
    when (currentAction) {
      UnlockAction.DEFAULT -> {
        tracker.onDataChanged(BypassQuizEvent())
        activity?.let {
          sendQuizSuccessBroadcast(it)
          it.finish()
        }

      }
      UnlockAction.SETTINGS -> {
        val action = ActionOnlyNavDirections(R.id.action_quizUnlockFragment_to_quizSettingsFrequencyFragment)
        handleCommand(NavigationCommand.Direction(action))
      }
    }
  }

  override fun onPageClosed() {
    handleCommand(NavCommand.NavigateUp)
  }

  override fun onPause() {
    super.onPause()
    // Clearing the callback while paused means unlock input is not delivered to this fragment
    // until it resumes.
    binding.setPatternState(null)
  }

  override fun onResume() {
    super.onResume()
    binding.setPatternState(this)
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
    currentAction = navArgs.type
    // The cast throws ClassCastException if the base binding is not an AbstractLockPatternBinding.
    with(binding as AbstractLockPatternBinding) {
      this.unlockResetPatterns.isVisible = true
      this.toolbarLayout.isVisible = true
      this.unlockTitle.isVisible = false

      if (pinStore.isQuizBypassTip) {
        unlockQuizTip.apply {
          isVisible = true
          val settingsClickListener = UnlockSettingsClickListener(this@QuizUnlockFragment)
          // The first tip action is only highlighted, the others open the settings
          val links = ArrayList<Pair<String, UnlockSettingsClickListener?>>()
          val tipActions = this@QuizUnlockFragment.resources.getStringArray(R.array.unlock_tip_actions)
          tipActions.forEachIndexed { index, tipAction ->
            links.add(if (index == 0) Pair(tipAction, null) else Pair(tipAction, settingsClickListener))
          }
          val spannableString = SpannableString(text)
          for (link in links) {
            if (link.second != null) {
              // indexOf finds only the first occurrence of the phrase, and a phrase missing from
              // the tip text is skipped. For example, with text "Open Settings" and phrase
              // "Settings", start is 5 and the spans cover 5 to 13.
              val start = text.toString().indexOf(link.first)
              if (start != -1) {
                listOf(
                    LinkSpan(link),
                    UnderlineSpan(),
                    ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.white))
                ).forEach {
                  spannableString.setSpan(it, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
              }
              // The link movement method is set for every linked phrase, even one not found in the
              // text.
              movementMethod = LinkMovementMethod.getInstance()
              isSelected = true
              isFocusable = true
            } else {
              val start = text.toString().indexOf(link.first)
              if (start != -1) {
                listOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.white)),
                    StyleSpan(Typeface.BOLD)
                ).forEach {
                  spannableString.setSpan(it, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
              }
            }
          }
          // The text is set as SPANNABLE so the link spans stay clickable through
          // LinkMovementMethod.
          setText(spannableString, TextView.BufferType.SPANNABLE)
        }
      }
    }
  }
}
