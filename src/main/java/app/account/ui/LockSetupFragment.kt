/*
 * Drives a two-step lock setup where the user enters either a pattern or a four-digit PIN, then
 * enters it again to confirm before it is stored in LockSettings. Pattern input flows from
 * LockPatternView through patternListener into setStage, which moves through LockStage values and,
 * on ChoiceConfirmed, saves the pattern and sets PATTERN_LOCK. PIN input arrives as pad button
 * clicks in onViewClicked, which collects digits, lights the dots and compares the second entry
 * with firstPattern before storing the encoded PIN with PASS_LOCK. onSecondEvent and onThirdEvent
 * switch which input is visible. Subclasses supply the views and hooks; the stage and chosen
 * pattern survive recreation through the saved instance state.
 */
package app.account.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import i.a.a.b.hint.LockPatternUtils
import app.answer.state.AnswerOutcome
import app.answer.state.LockStage
import app.base.fragment.BaseFragment
import app.prefs.LockSettings
import app.task.encode
import app.task.ViewUtils
import i.a.a.b.touch.TouchCallbacks
import app.ui.binding.NumberPadBaseBinding
import app.ui.callback2.ViewClickListener
import app.ui.flow.lock.ProtectionState
import app.utils.resetLockState
import com.edplus.times.tables.R
import com.sellenia.edlock.component.widget.LockPatternView
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

/** Shared logic for lock (PIN/pattern) setup screens. */
abstract class LockSetupFragment<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseFragment<T>(layoutResId),
    TouchCallbacks,
    ViewClickListener {

    /**
     * Resolved through Koin on first access; subclasses reach it only through getLockSettings.
     */
    private val injectedLockSettings: LockSettings by inject()

    /*
     * Whether the PIN screen is in 'main' mode (before entering the first PIN)
     * or 'confirm' mode (after having entered the first PIN).
     */
    protected var isConfirming: Boolean = false
    /**
     * Despite the name, this holds the first PIN string entered in main mode, for example "1234";
     * it stays null until four digits have been entered once.
     */
    protected var firstPattern: String? = null

    /**
     * Assigned in onViewCreated only when a context is available; setStage(ChoiceConfirmed) reads
     * it, so that stage must not be reached before then.
     */
    protected lateinit var lockPatternUtils: LockPatternUtils

    /**
     * The abstract getters supply the views that both input paths drive, and they are called on
     * every stage change and toggle.
     */
    abstract fun getHeaderText(): TextView

    abstract fun getPatternView(): LockPatternView

    abstract fun getPinPadBinding(): NumberPadBaseBinding

    abstract fun getPatternToggle(): MaterialButton

    abstract fun getPinToggle(): MaterialButton

    /**
     * Called after either the pattern or the PIN has been saved and the protection state updated.
     */
    abstract fun onSetupFinished()

    /**
     * Runs in onResume before the pad binding gets this fragment as its view model; clearOnPause
     * runs in onPause before it is detached.
     */
    abstract fun refreshOnResume()

    abstract fun clearOnPause()

    fun getLockSettings(): LockSettings {
        return injectedLockSettings
    }

    /**
     * Turns each finished pattern into a stage change; what happens depends on uiStage at the time
     * the pattern ends.
     */
    private val patternListener =
        object : LockPatternView.OnPatternListener {
            override fun onPatternStart() {
                getHeaderText().setText(R.string.lockpattern_recording_inprogress)
            }

            override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {}

            override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
                // While confirming, the new cells are compared with chosenPattern by list
                // equality, so both the cells and their order must match.
                if (uiStage === LockStage.NeedToConfirm) {
                    if (chosenPattern == pattern) {
                        setStage(LockStage.ChoiceConfirmed)
                    } else { // different pattern when confirmation.
                        setStage(LockStage.ConfirmWrong)
                    }
                } else if (
                    uiStage === LockStage.Introduction ||
                    uiStage === LockStage.ChoiceTooShort ||
                    uiStage === LockStage.ConfirmWrong
                ) {
                    // With MIN_PATTERN_SIZE at 4, a three-cell pattern gives ChoiceTooShort and a
                    // four-cell one is kept; FirstChoiceValid then moves on to NeedToConfirm by
                    // itself.
                    if (pattern.size < MIN_PATTERN_SIZE) {
                        setStage(LockStage.ChoiceTooShort)
                    } else {
                        // Stored as a new ArrayList, so the saved choice does not share the list
                        // object that the view passed in.
                        chosenPattern = ArrayList(pattern)
                        setStage(LockStage.FirstChoiceValid)
                    }
                } else {
                    // Pattern input is only expected in the stages listed above, for example not
                    // while the help animation plays or after confirmation.
                    throw IllegalStateException(
                        "Unexpected stage $uiStage when entering the pattern.",
                    )
                }
            }

            override fun onPatternCleared() {
                // Ignore
            }
        }

    /** The pattern chosen by the user. */
    protected var chosenPattern: List<LockPatternView.Cell> = ArrayList()

    // Cells of the sample pattern animated on the help screen
    private val patternCells = ArrayList<LockPatternView.Cell>()

    /** Current stage of the pattern setup. */
    protected var uiStage: LockStage = LockStage.Introduction

    /*
     * The PIN digits entered so far and the dot views that show how many
     * digits have been entered.
     */
    protected var pinDigits: MutableList<String> = ArrayList()
    /**
     * Filled in onViewCreated; dot i shows as active exactly when i is less than the number of
     * digits entered.
     */
    protected var pinPointViews: MutableList<ImageView> = ArrayList()

    override fun onFirstEvent() {
        // Not needed
    }

    /**
     * Switches to pattern input by checking the pattern toggle, hiding the PIN pad, showing the
     * pattern view and moving the header to its pattern position and text.
     */
    override fun onSecondEvent() {
        getPatternToggle().isChecked = true
        getPinToggle().isChecked = false
        getPinPadBinding().root.visibility = View.GONE
        getPatternView().visibility = View.VISIBLE
        ViewUtils.setTopMargin(getHeaderText(), resources.getDimensionPixelOffset(R.dimen.locker_info_top))
        getHeaderText().setText(R.string.locker_helper_patter)
    }

    /**
     * Only Button views count as digit keys, and their label text is taken as the digit; presses
     * beyond four digits are dropped, but the dots are still redrawn.
     */
    override fun onViewClicked(view: View) {
        if (view is Button) {
            if (pinDigits.size < maxPinLength) {
                // Remember the pressed digit.
                pinDigits.add(view.text.toString())
            }
            // Every dot is redrawn on each press, so the display always matches pinDigits even
            // after a deletion.
            for ((index, pointView) in pinPointViews.withIndex()) {
                if (index < pinDigits.size) {
                    pointView.setImageResource(R.drawable.ic_shape_active)
                } else {
                    pointView.setImageResource(R.drawable.ic_shape_inactive)
                }
            }
            val pin = StringBuilder()
            for (digit in pinDigits) {
                pin.append(digit)
            }
            val code = pin.toString()
            // In main mode, four digits "1","2","3","4" store "1234" as firstPattern and give
            // ONCE; in confirm mode, "1243" gives ERROR and "1234" gives SUCCESS; fewer than four
            // digits give CONTINUE.
            val outcome =
                if (pinDigits.size == maxPinLength) {
                    if (isConfirming) {
                        if (code == firstPattern) AnswerOutcome.SUCCESS else AnswerOutcome.ERROR
                    } else {
                        firstPattern = code
                        AnswerOutcome.ONCE
                    }
                } else {
                    AnswerOutcome.CONTINUE
                }
            // CONTINUE falls through to the empty branch, so nothing more happens until the fourth
            // digit.
            when (outcome) {
                AnswerOutcome.ONCE -> moveToNextStage()
                AnswerOutcome.SUCCESS -> onPinConfirmationSuccess()
                AnswerOutcome.ERROR -> onPinConfirmationError()
                else -> {}
            }
        }
    }

    /**
     * Deletes the last digit: with three digits entered, the dot at index 2 is dimmed and the
     * third digit removed; with none entered, nothing happens.
     */
    override fun onCompleted() {
        if (pinDigits.size != 0) {
            val deletedView = pinPointViews[pinDigits.size - 1]
            deletedView.setImageResource(R.drawable.ic_shape_inactive)
            pinDigits.removeAt(pinDigits.size - 1)
        }
    }

    /**
     * The subclass cleanup runs first, then this fragment is detached as the PIN pad binding's
     * view model; onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        clearOnPause()
        getPinPadBinding().setViewModel(null)
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
        getPinPadBinding().setViewModel(this)
    }

    /**
     * The stage is saved by ordinal and restored by indexing LockStage.values(), so reordering
     * that enum changes what a saved value restores to; an empty pattern is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_UI_STAGE, uiStage.ordinal)
        if (chosenPattern.isNotEmpty()) {
            outState.putString(
                KEY_PATTERN_CHOICE,
                LockPatternUtils.serialize(pattern = chosenPattern),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, lockPatternUtils stays uninitialized.
        context?.let { context -> lockPatternUtils = LockPatternUtils(context = context) }

        /* Sample pattern for the help screen animation. */
        patternCells.add(LockPatternView.Cell.of(row = 0, column = 0))
        // These five cells are appended to patternCells and used only by the HelpScreen animation
        // in setStage.
        patternCells.add(LockPatternView.Cell.of(row = 0, column = 1))
        patternCells.add(LockPatternView.Cell.of(row = 1, column = 1))
        patternCells.add(LockPatternView.Cell.of(row = 2, column = 1))
        patternCells.add(LockPatternView.Cell.of(row = 2, column = 2))
        // The listener is attached before the first setStage call, so pattern input is routed to
        // the stage logic from the start.
        getPatternView().setOnPatternListener(patternListener)
        getPatternView().isTactileFeedbackEnabled = true
        // A fresh start begins at Introduction; after recreation the saved pattern is restored
        // before the stage, so a restored NeedToConfirm stage still has the first choice to
        // compare against.
        if (savedInstanceState == null) {
            setStage(newStage = LockStage.Introduction)
        } else {
            val patternString = savedInstanceState.getString(KEY_PATTERN_CHOICE)
            if (patternString != null) {
                chosenPattern = LockPatternUtils.deserialize(serializedPattern = patternString)
            }
            setStage(LockStage.values()[savedInstanceState.getInt(KEY_UI_STAGE)])
        }

        // Reset the pin variables and clear drawables.
        pinDigits = ArrayList()
        // The list order, not the view names, sets which dot lights for each digit: the second
        // digit lights iconThree and the fourth lights iconTwo.
        pinPointViews = ArrayList(4)
        pinPointViews.add(getPinPadBinding().iconOne)
        pinPointViews.add(getPinPadBinding().iconThree)
        pinPointViews.add(getPinPadBinding().iconFour)
        pinPointViews.add(getPinPadBinding().iconTwo)
        for (pointView in pinPointViews) {
            pointView.setImageResource(R.drawable.ic_shape_inactive)
        }

        // Set appropriate toggle states.
        getPatternToggle().isChecked = true
    }

    /**
     * Switches to PIN input, the mirror of onSecondEvent: checks the PIN toggle, hides the pattern
     * view, shows the pad and sets the PIN header position and text.
     */
    override fun onThirdEvent() {
        getPatternToggle().isChecked = false
        getPinToggle().isChecked = true
        getPatternView().visibility = View.GONE
        getPinPadBinding().root.visibility = View.VISIBLE
        ViewUtils.setTopMargin(getHeaderText(), resources.getDimensionPixelOffset(R.dimen.locker_info_pin_top))
        getHeaderText().setText(R.string.locker_helper_pin)
    }

    /** Update the UI to take into account the `newStage` the user has reached. */
    fun setStage(newStage: LockStage) {
        // uiStage is set first because the when below reads it, and the FirstChoiceValid branch
        // calls setStage again, which overwrites it.
        uiStage = newStage

        // The ChoiceTooShort message is a format string filled with MIN_PATTERN_SIZE, that is 4.
        if (newStage === LockStage.ChoiceTooShort) {
            getHeaderText().text = resources.getString(newStage.headerMessage, MIN_PATTERN_SIZE)
        } else {
            getHeaderText().setText(newStage.headerMessage)
        }

        getPatternView().isInStealthMode = newStage.isStealth

        // The display mode is reset to Correct on every stage change; ChoiceTooShort is the only
        // stage that sets Wrong.
        getPatternView().displayMode = LockPatternView.DisplayMode.Correct
        when (uiStage) {
            LockStage.Introduction -> getPatternView().clearPattern()
            LockStage.HelpScreen ->
                getPatternView().setPattern(LockPatternView.DisplayMode.Animate, patternCells)
            LockStage.ChoiceTooShort ->
                getPatternView().displayMode = LockPatternView.DisplayMode.Wrong
            // FirstChoiceValid is only passed through: the recursive call leaves uiStage and the
            // header at NeedToConfirm.
            LockStage.FirstChoiceValid -> {
                setStage(newStage = LockStage.NeedToConfirm)
            }
            LockStage.NeedToConfirm -> {
                getPatternView().clearPattern()
            }
            LockStage.ConfirmWrong -> {
                // Clearing the choice makes the next pattern count as a new first choice, because
                // the listener handles ConfirmWrong like Introduction.
                chosenPattern = emptyList()
                getPatternView().clearPattern()
            }
            // resetLockState runs only when a context exists, but the pattern is saved,
            // PATTERN_LOCK set and onSetupFinished called in any case.
            LockStage.ChoiceConfirmed -> {
                context?.let { resetLockState(it) }
                lockPatternUtils.savePattern(pattern = chosenPattern)
                getLockSettings().protectionState = ProtectionState.PATTERN_LOCK
                onSetupFinished()
            }
        }
    }

    /** Save the confirmed PIN and finish the setup. */
    private fun onPinConfirmationSuccess() {
        // Without a context, none of these steps run: nothing is stored and onSetupFinished is not
        // called.
        context?.let { context ->
            resetLockState(context)
            Toast.makeText(context, R.string.password_set_success, Toast.LENGTH_SHORT).show()
            getLockSettings().protectionState = ProtectionState.PASS_LOCK
            // Stores the encoded first PIN, which equals the confirmed one here, or an empty
            // string if firstPattern is null.
            getLockSettings().numPassword = firstPattern?.encode() ?: ""
            onSetupFinished()
        }
    }

    /** Reset the PIN entry so the user enters a new first PIN. */
    private fun onPinConfirmationError() {
        // Returns to main mode; firstPattern is kept but replaced once four new digits are
        // entered, because isConfirming is now false.
        isConfirming = false
        pinDigits.clear()
        for (pointView in pinPointViews) {
            pointView.setImageResource(R.drawable.ic_shape_inactive)
        }
        getHeaderText().setText(R.string.num_create_text_03)
    }

    /** Switch to confirming the PIN that was just entered. */
    private fun moveToNextStage() {
        // From here on, the next four digits are compared with firstPattern instead of replacing
        // it.
        isConfirming = true
        pinDigits.clear()
        for (pointView in pinPointViews) {
            pointView.setImageResource(R.drawable.ic_shape_inactive)
        }
        getHeaderText().setText(R.string.num_create_text_02)
    }

    /**
     * Base-class resource release runs after the superclass has destroyed the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    companion object {

        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated; both must use the same
         * strings.
         */
        private const val KEY_UI_STAGE = "uiStage"

        private const val KEY_PATTERN_CHOICE = "chosenPattern"

        /**
         * Minimum number of cells for a pattern to be accepted as the first choice.
         */
        private const val MIN_PATTERN_SIZE = 4

        /**
         * Exact PIN length; it must match the four dot views added in onViewCreated, because
         * onCompleted indexes them by digit count.
         */
        private const val maxPinLength = 4
    }
}
