/*
 * Drives a voice-answer card from a SpeechController. Phase changes toggle the two ring animators,
 * the mic background and the hint colours. Recognised text is turned into an Answer through
 * AnswerMatcher. An answer that is not automatically correct is held on the card for confirmation
 * while answerConfirmationEnabled is true; otherwise it goes straight to resultListener. Errors
 * become snackbar messages, except a permission denial, which is passed to the listener instead.
 */
package app.speech.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.answer.snackbar.HintSnackbar
import i.a.a.l.error.ErrorCategory
import app.data.manager.AnswerMatcher
import app.speech.SpeechCallback
import app.speech.SpeechController
import app.task.ViewUtils
import app.ui.animation.PulseAnimator
import app.ui.animation.ScaleAnimator
import app.ui.animation.ScaleController
import app.ui.binding.CardItemBinding
import app.ui.flow.SessionPhase
import app.ui.quiz.Answer
import app.ui.quiz.AnswerState
import app.ui.quiz.AnswerType
import com.edplus.times.tables.R

class SpeechInputView(
    val binding: CardItemBinding,
    private val resultListener: SpeechResultListener,
    val speech: SpeechController,
    private val answerManager: AnswerMatcher
) : SpeechCallback, SpeechResultHandler {

    private val context = binding.root.context
    /**
     * Built on first use, so no animator exists until the first phase change or hide.
     */
    private val speechRingHolo: ScaleController by lazy { PulseAnimator(binding.checkIcon) }
    var listeningCallback: ListeningCallback?= null
    private val speechRingBackground: ScaleController by lazy { ScaleAnimator(binding.imageView) }
    /**
     * When false, every matched result is submitted at once, with no confirmation step.
     */
    var answerConfirmationEnabled = true

    init {
        // Registers this object with the data binding so layout expressions can reach its members.
        this.binding.cardItem = this

    }

    override fun showPrompt() {
        showSpeechHint()
    }

    fun showSpeechHint() {
        binding.contentLayout.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.labelView.visibility = View.VISIBLE
    }


    override fun onResults(answers: List<String>) {
        // An empty result list changes nothing on screen.
        if (answers.isNotEmpty()) {
            binding.footerLayout.visibility = View.GONE
            binding.labelView.visibility = View.GONE
            binding.checkIcon.visibility = View.GONE

            // Prefer the first result that does not need manual checking
            val recognizedAnswerText = answers.firstOrNull {
                answerManager
                    .findAnswer(it).state != AnswerState.MANUALLY
            } ?: answers.last()
            // If every result needs manual checking, the last one is used; for example, with two
            // results that are both MANUALLY, the second is chosen. Its text is then matched again
            // to get the Answer.
            val answer = answerManager.findAnswer(recognizedAnswerText)

            // Held answers are not submitted here: the card shows them through summaryItem, and
            // submission happens only via submitAnswer, for example from onAnswerSelected.
            if (!answer.isAutomaticallyCorrect() && answerConfirmationEnabled) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.summaryItem = answer
                val summary = binding.valueView
                ViewUtils
                    .applySpans(summary, context.resources.getStringArray(R.array.voice_confirmation_span))
            } else {
                submitAnswer(answer)
            }
        }
    }

    override fun onStateChanged(state: SessionPhase) {
        when(state) {
            SessionPhase.START -> {
                // Stops the parent from intercepting touches while listening, so it cannot take
                // the gesture away.
                binding.root.parent.requestDisallowInterceptTouchEvent(true)
                binding.checkIcon.visibility = View.VISIBLE
                speechRingHolo.show()
                speechRingBackground.show()

                // START gives the first hint phrase the opaque blue and the second the faded one;
                // END swaps them back.
                applyHintColors(R.color.colorThemeBlueOpacity, R.color.colorThemeBlue)
                binding.iconView.setBackgroundResource(R.drawable.layer_mic_active)

                listeningCallback?.onListeningStarted()

            }
            SessionPhase.END -> {
                hideSpeechUi()
                applyHintColors(R.color.colorThemeBlue, R.color.colorThemeBlueOpacity)
                binding.iconView.setBackgroundResource(R.drawable.layer_mic_default)

                listeningCallback?.onListeningStopped()

            }
            else -> {}
        }
    }

    override fun onAnswerSelected(answer: Answer) {
        submitAnswer(answer)
    }

    /**
     * Every error, including unlisted ones, ends with the rings and check icon hidden.
     */
    override fun onError(error: ErrorCategory) {
        when(error) {
            ErrorCategory.NETWORK -> {
                showErrorBanner(R.string.errors_no_network_voice_available)
            }
            ErrorCategory.RECORD_TIMEOUT -> {
                showErrorBanner(R.string.errors_voice_record_timeout)
            }
            ErrorCategory.RECORD_NO_MATCH -> {
                showErrorBanner(R.string.errors_voice_record_no_match)
            }
            ErrorCategory.CLIENT -> {
                showErrorBanner(R.string.errors_voice_app)
            }
            ErrorCategory.UNEXPECTED -> {
                showErrorBanner(R.string.purchase_error_dialog_title)
            }
            ErrorCategory.PERMISSION_DENIED -> { resultListener.onSpeechError() }

            else -> { }
        }

        hideSpeechUi()

    }

    fun showErrorBanner(@StringRes resource: Int) {
        val layout = binding.root
        HintSnackbar.make(layout, gravity = 48, duration = 3000).also {
            it.content.setText(resource)
            it.show()
        }
    }

    override fun onPartialResult(result: String) {

    }

    /**
     * Leaves the hint colours and mic background as they are; the END phase resets those
     * separately.
     */
    fun hideSpeechUi() {
        speechRingHolo.hide()
        speechRingBackground.hide()
        binding.checkIcon.visibility = View.GONE

    }

    fun applyHintColors(firstColor: Int, secondColor: Int) {
        // Only the first and last entries of speech_hint_span are styled. Each gets its colour and
        // bold at its first match in the label, and a phrase that is not found is skipped.
        val voicePrompt = context.resources.getStringArray(R.array.speech_hint_span).toList()
        val colors = arrayOf(
                Pair(voicePrompt.first(), arrayListOf(ForegroundColorSpan(ContextCompat.getColor(context, firstColor)),
                        StyleSpan(Typeface.BOLD))),
                Pair(voicePrompt.last(), arrayListOf(ForegroundColorSpan(ContextCompat.getColor(context, secondColor)),
                        StyleSpan(Typeface.BOLD)))
        )

        val spannable = SpannableString(binding.labelView.text)
        colors.forEach {
            val idx = spannable.indexOf(it.first,0, ignoreCase = false)
            if (idx != -1) {
                it.second.forEach { style ->
                    spannable.setSpan(style, idx, idx + it.first.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        binding.labelView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onReady() {
    }

    /**
     * Changes the passed Answer itself, tagging it as VOICE before handing it on.
     */
    fun submitAnswer(answer: Answer) {
        binding.contentLayout.visibility = View.GONE
        answer.type = AnswerType.VOICE
        resultListener.onAnswerReady(answer)
    }


}
