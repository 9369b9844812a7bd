/*
 * Gates a screen behind either a stored lock pattern or a four-digit PIN, with the subclass
 * choosing the mode through usesPatternUnlock. onViewCreated shows one input, hides the other and
 * registers the pattern listener. onResume passes this fragment to the num pad and lock bindings
 * as their view model, and onPause removes it again. A drawn pattern is hashed and compared with
 * the bytes of the pattern file. PIN digits collect in pressedDigits while pinDots mirrors them,
 * and the fourth digit triggers the check against pinStore; either match calls onUnlockSuccess.
 */
package app.account.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.callback2.RetryListener
import app.ui.callback2.ViewClickListener
import i.a.a.b.hint.LockPatternUtils
import app.answer.state.AnswerOutcome
import app.prefs.SettingsStore
import app.ui.binding.AbstractLockPatternBinding
import app.task.ViewUtils
import app.base.fragment.BaseFragment
import com.sellenia.edlock.component.widget.LockPatternView
import com.edplus.times.tables.R
import org.koin.android.ext.android.inject
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Subclasses supply the mode and the success action; both modes use the same fragment_protection
 * layout.
 */
abstract class BaseUnlockFragment : BaseFragment<AbstractLockPatternBinding>(R.layout.fragment_protection),
    ViewClickListener, RetryListener {

    open val pinStore: SettingsStore by inject()
    /**
     * Created in onViewCreated only when a context is available; onPatternDetected throws while it
     * is still null.
     */
    private var lockPatternUtils: LockPatternUtils? = null
    /**
     * Holds the digits entered so far, at most four; onCompleted removes the last one and a wrong
     * full PIN clears them all.
     */
    private var pressedDigits: MutableList<String> = mutableListOf()
    /**
     * Lists the dot views in display order and is filled only in PIN mode, so in pattern mode it
     * stays empty.
     */
    private var pinDots: MutableList<ImageView> = mutableListOf()

    private val patternListener = object : LockPatternView.OnPatternListener {

        override fun onPatternStart() {
            BaseUnlockFragment.onPatternStart(this@BaseUnlockFragment)
        }

        override fun onPatternCleared() {
        }

        override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {
        }

        override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
            if (lockPatternUtils == null) {
                throw UninitializedPropertyAccessException("lateinit property lockPatternUtils has not been initialized")
            }
            // Without a readable stored pattern no entered one is accepted
            var match = false

            try {
                val raf: RandomAccessFile
                // Opened read-only; a missing file throws FileNotFoundException, which the catch
                // below absorbs, leaving match false.
                raf = RandomAccessFile(LockPatternUtils.patternFile, "r")
                raf.use {
                    // Reads the whole file into a buffer of its length; an empty file makes read
                    // return 0, so match stays false.
                    val stored = ByteArray(raf.length().toInt())
                    val got = raf.read(stored, 0, stored.size)
                    if (got > 0) {
                        // contentEquals needs equal length and equal bytes, so a hash of a
                        // different size never matches.
                        match = stored.contentEquals(LockPatternUtils.hash(pattern))
                    }
                }
            } catch (ioe: IOException) {
            }

            if (match) {
                binding.lockPatternView.displayMode = LockPatternView.DisplayMode.Correct
                onUnlockSuccess()
            } else {
                binding.lockPatternView.displayMode = LockPatternView.DisplayMode.Wrong
                // Patterns of four or more cells get the count message and shorter ones the
                // too-short message; for example, three cells selects password_error_short.
                if (pattern.size >= 4) {
                    binding.titleText.setText(R.string.password_error_count)
                } else {
                    binding.titleText.setText(R.string.password_error_short)
                }
                context?.let {
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(it, R.color.colorItemWrong))
                }
                context?.let {
                    val shake = AnimationUtils.loadAnimation(it, R.anim.shake)
                    binding.lockPatternView.startAnimation(shake)
                    // Once the shake ends, the listener clears the drawn pattern so the user can
                    // try again.
                    shake.setAnimationListener(ShakeAnimationListener(this@BaseUnlockFragment))
                }

            }
        }
    }

    // true shows the pattern view, false the PIN pad
    abstract fun usesPatternUnlock(): Boolean

    abstract fun onUnlockSuccess()

    companion object {

        fun onPatternStart(fragment: BaseUnlockFragment) {
        }
    }

    /**
     * Only Button taps count, so other views routed here are ignored.
     */
    override fun onViewClicked(v: View) {
        if (v is Button) {
            // Taps beyond the fourth digit are dropped, but the dot refresh and the check below
            // still run.
            if (pressedDigits.size < 4) {
                pressedDigits.add(v.text.toString())
            }
            // Entered digits get a filled dot, the rest an empty one
            var index = 0
            // With two digits entered, lastIndex is 1, so the first two entries of pinDots get the
            // entered image and the other two the blank one.
            val lastIndex = pressedDigits.size - 1
            pinDots.forEach {
                if (index <= lastIndex) {
                    it.setImageResource(2131231102)
                } else {
                    it.setImageResource(2131231101)
                }
                index++
            }

            // Joins the digits in tap order; taps 1, 2, 3, 4 give "1234".
            var index2 = ""
            pressedDigits.forEach {
                index2 += it
            }

            // Fewer than four digits give CONTINUE and nothing happens. At four, the string
            // converted by toPinString is compared case-sensitively with numPassword.
            when (if (pressedDigits.size == 4) (if (index2.toPinString()
                    .equals(pinStore.numPassword, ignoreCase = false)) AnswerOutcome.SUCCESS else AnswerOutcome.ERROR)
            else AnswerOutcome.CONTINUE) {
                AnswerOutcome.SUCCESS -> {
                    onUnlockSuccess()
                }
                AnswerOutcome.ERROR -> {
                    // A wrong PIN clears the digits and resets every dot, so entry starts over,
                    // and the title switches to the retry text.
                    pressedDigits.clear()
                    pinDots.forEach {
                        it.setImageResource(2131231101)
                    }
                    binding.titleText.setText(R.string.num_create_text_03)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Acts as the delete key: it blanks the dot of the last digit, then removes that digit, and
     * does nothing when no digits are entered.
     */
    override fun onCompleted() {
        if (pressedDigits.size == 0) return
        pinDots[pressedDigits.size - 1].setImageResource(2131231101)
        pressedDigits.removeAt(pressedDigits.size - 1)
    }


    override fun onPause() {
        super.onPause()
        // Detaching the fragment from both bindings while paused keeps callbacks from reaching it;
        // onResume attaches it again.
        binding.numPadBinding.setViewModel(null)
        binding.setLockViewModel(null)
    }

    override fun onResume() {
        super.onResume()
        binding.numPadBinding.setViewModel(this)
        binding.setLockViewModel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (usesPatternUnlock()) {
            binding.numPadBinding.root.visibility = View.GONE
            binding.lockPatternView.visibility = View.VISIBLE
            ViewUtils.setTopMargin(binding.titleText, resources.getDimensionPixelOffset(R.dimen.locker_info_top))
            binding.titleText.setText(R.string.unlock_pattern)
        } else {
            // PIN mode starts with no digits and rebuilds the dot list from the num pad icons, all
            // reset to the unentered image.
            pressedDigits = mutableListOf()
            pinDots = mutableListOf<ImageView>()
            pinDots.add(binding.numPadBinding.iconOne)
            pinDots.add(binding.numPadBinding.iconThree)
            pinDots.add(binding.numPadBinding.iconFour)
            pinDots.add(binding.numPadBinding.iconTwo)
            pinDots.forEach {
                it.setImageResource(2131231101)
            }
            binding.lockPatternView.visibility = View.GONE
            binding.numPadBinding.root.visibility = View.VISIBLE
            ViewUtils.setTopMargin(binding.titleText, resources.getDimensionPixelOffset(R.dimen.locker_info_pin_top))
            binding.titleText.setText(R.string.unlock_pin)
        }
        context?.let {
            // Pattern checks depend on this; without a context it stays null.
            lockPatternUtils = LockPatternUtils(it)
        }
        // Set in both modes, though the pattern view is visible only in pattern mode.
        binding.lockPatternView.setOnPatternListener(patternListener)
    }
}
