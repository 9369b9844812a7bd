/*
 * Hosts one quiz question's answer area and lets the user answer by tapping a shuffled grid of
 * choices, by speaking, or by typing, switching between these through an input-choice popup or an
 * inline choice view. setQuestionItem loads a question into the matcher and adapter, picks the
 * starting input method and runs applyViewState, which toggles the list, voice and keyboard
 * layouts. Every answer path ends in onAnswerReady, which fills the result cards and forwards to
 * the AnswerListener. When the answer is shown as wrong, tapping the dispute hint resubmits it
 * through submitAnswer, which counts down the voice attempts of a diction configuration. Popup
 * placement and arrow icons depend on anchorAvailable, recomputed at construction, in init and
 * after every layout transition of the content layout.
 */
package com.sellenia.edlock.component.widget.view.answer

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.edplus.times.tables.R
import com.sellenia.edlock.common.DisposableHolder
import app.ui.decoration.GridSpacingDecoration
import app.feedback2.FeedbackPlayer
import app.feedback.sound.SoundFeedbackPlayer
import app.ui.keyboard.KeyboardListener
import app.locale.LocaleManager
import app.answer.view.AnswerListener
import app.answer.view.AnswerViewCallbacks
import app.answer.view.DialogFactory
import app.answer.view.EditorActionHandler
import app.answer.view.HideKeyboardOnFocusLoss
import app.answer.view.IntentProviderFactory
import app.answer.view.AnswerModelFactory
import app.answer.view.ResolvableIntentChecker
import app.answer.view.VoicePresenterFactory
import app.ui.choice.popup.InputChoicePopup
import app.ui.choice.popup.ViewStateListener
import quiz.question.adapter.AnswerAdapter
import app.speech.ui.ListeningCallback
import app.speech.ui.SpeechButtonClickListener
import app.speech.ui.SpeechInputView
import app.speech.ui.SpeechResultListener
import app.speech.SpeechController
import app.data.manager.AnswerMatcher
import app.model.entity.input.InputMethod
import app.ui.quiz.Answer
import app.ui.quiz.AnswerType
import app.ui.quiz.DictionState
import app.ui.quiz.Question
import app.ui.binding.AnswerBinding
import util.text.span.ext.setClickableSpans

/**
 * encapsulated answer view component that contains:
 * - list of answers
 * - arrow drop down view controller
 * - alt layout in case input is not available
 */
class AnswerView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0), ViewStateListener, SpeechResultListener,
    AnswerViewCallbacks, LayoutTransition.TransitionListener, ListeningCallback, KeyboardListener {

    /**
     * answer view callback
     */
    private var listener: AnswerListener? = null

    /**
     * Receives the listening start and stop events that this view gets from the voice controller,
     * after this view has updated its own active flag.
     */
    private var recordListener: ListeningCallback? = null

    /**
     * set when the typed answer should be submitted on the next [onShow]
     */
    var submitPending = false

    /**
     * last answer reported through [onAnswerReady]
     */
    private var selectedAnswer: Answer? = null

    /**
     * current question item
     */
    private var question: Question? = null

    /**
     * answer configuration
     */
    private var configuration: DictionState? = null

    /**
     * audio feedback player
     */
    private var voiceHelper: FeedbackPlayer? = null

    /**
     * answer view binding
     */
    val binding = AnswerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * [SpeechController] used for speech recognition
     */
    val speechUtils: SpeechController by lazy {
        // Created on first use; setQuestionItem sets its language for each question, and
        // onDetachedFromWindow destroys its recognizer.
        IntentProviderFactory(context).invoke()
    }

    /**
     * [InputChoicePopup] showing the available input methods
     */
    private val popupMenu: InputChoicePopup by lazy {
        // Created on first use; the first touch is in the anchorAvailable initializer, which reads
        // the popup's input height during construction.
        DialogFactory(this, context).invoke()
    }

    /**
     * [AnswerMatcher] for speech-recognizer text matching
     */
    val answerManager: AnswerMatcher by lazy { AnswerModelFactory.invoke() }

    /**
     * whether speech input is supported
     */
    private val voiceEnabled by lazy {
        // Evaluated once and cached; when false, the voice option falls back to showing choices
        // both in setQuestionItem and in applyViewState.
        ResolvableIntentChecker(this, context).invoke()
    }

    /**
     * [SpeechInputView] controlling the voice input layout
     */
    private val voiceController: SpeechInputView by lazy {
        // Its listening callback is set to this view in init, so recording start and stop reach
        // onListeningStarted and onListeningStopped.
        VoicePresenterFactory(this).invoke()
    }

    /**
     * [AnswerAdapter] of the answer list
     */
    private val adapter: AnswerAdapter by lazy {
        // Uses onAnswerReady as the item callback, so a tapped choice goes through the same result
        // handling as spoken and typed answers.
        AnswerAdapter(this@AnswerView::onAnswerReady)
    }

    /**
     * holds the disposable released on detach
     */
    private val disposableHolder: DisposableHolder = DisposableHolder()

    /**
     * used to properly set the selected drop down icon
     */
    private var dropDownOpen = true

    /**
     * current question text
     */
    private var questionText = ""

    /**
     * Computed while the view is being constructed; init and endTransition recompute it through
     * setAnchorAvailable, which also refreshes the backgrounds when the value changes.
     */
    private var anchorAvailable: Boolean = isAnchorSpaceAvailable()

    /**
     * Kept as fields so one instance of each listener serves the edit text for the whole life of
     * the view.
     */
    private val editorActionListener: TextView.OnEditorActionListener = EditorActionHandler(this)

    private val focusChangeListener: View.OnFocusChangeListener = HideKeyboardOnFocusLoss

    /**
     * Held as a field so the same instance posted by prepare can be cancelled with removeCallbacks
     * on detach.
     */
    private val showPopupRunnable = Runnable { showPopup() }

    /**
     * currently selected input method
     */
    private var viewState = InputMethod.CHOICE

    /**
     * False while speech recognition is listening; prepare does nothing in that state, so the
     * popup cannot open over an active recording.
     */
    private var active = true

    init {

        // Two-column grid; the spacing decoration is told the same span count of 2, so both values
        // must change together.
        binding.recyclerView.apply {

            this.adapter = this@AnswerView.adapter
            layoutManager = GridLayoutManager(this.context, 2)

            // Guards against adding the spacing decoration a second time, which would double the
            // gaps between answer items.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.margin_item) * 2,
                        resources.getDimensionPixelSize(R.dimen.margin_item_start),
                        2
                    )
                )
            }
        }

        /**
         * check if AnswerView has height to correctly calculate for position
         * of the drop down view and the open state of the input keyboard
         */
        setAnchorAvailable(isAnchorSpaceAvailable())

        // set background resource
        updateBackground()

        // Routes recording start and stop from the voice controller back to this view.
        voiceController.listeningCallback = this

        binding.inputEditText.setOnEditorActionListener(editorActionListener)

        binding.choiceView.apply {
            // Sets the inline choice view's orientation; showPopup passes 1 for the popup's view.
            setLayoutOrientation(0)
            setListener(this@AnswerView)

            // Tints the question background with the dark theme blue using SRC_ATOP, so the
            // drawable's shape is kept while its opaque pixels take the color.
            this@AnswerView.context.getDrawable(R.drawable.background_question)?.let { drawable ->

                val backgroundColor =
                    ContextCompat.getColor(this@AnswerView.context, R.color.colorThemeDarkBlue)

                drawable.colorFilter =
                    PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)

                setInputBackgroundResource(drawable)
            }
        }

        binding.inputEditText.onFocusChangeListener = focusChangeListener

        // Starts with the default dispute hint; setConfiguration may replace it with the diction
        // variant for each question.
        setDisputeHint(R.string.input_answer_dispute_hint)
    }

    /**
     * Submits the typed answer only while submitPending is set. Non-blank text locks the edit
     * field and hides the input layout so the answer cannot be edited again, matches the text
     * through answerManager and marks it as INPUT so onAnswerReady shows the result cards. The
     * flag is cleared in every case, so blank text just drops the pending submission.
     */
    override fun onShow() {

        if (submitPending) {

            val text = binding.inputEditText.text.toString()

            if (text.isNotBlank()) {

                binding.inputEditText.apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                }

                binding.inputLayout.visibility = View.GONE

                // find matching answer and handle result
                val answer = answerManager.findAnswer(text)
                answer.type = AnswerType.INPUT

                onAnswerReady(answer = answer)
            }

            submitPending = false
        }
    }

    /**
     * Refreshes the backgrounds and arrow only when the value actually changes, so repeated calls
     * from endTransition do not reload drawables.
     */
    private fun setAnchorAvailable(available: Boolean) {

        if (available != anchorAvailable) {

            anchorAvailable = available

            updateBackground()
        } else {
            anchorAvailable = available
        }
    }

    /**
     * Marks the view as busy so prepare ignores popup requests until onListeningStopped.
     */
    override fun onListeningStarted() {
        active = false
        recordListener?.onListeningStarted()
    }

    /**
     * Called from the dispute hint click with the last selected answer. With no configuration, or
     * at most one voice attempt left, the answer is reported with a null config. Otherwise it is
     * reported with the current configuration, the output is hidden, one attempt is taken off and
     * the hint and speech prompt are shown again. Example: with 3 attempts the answer is reported
     * with the config and 2 remain, and the diction hint stays; the next click leaves 1 and
     * switches to the default hint; the click after that reports with a null config and no longer
     * decrements.
     */
    private fun submitAnswer(answer: Answer) {
        voiceHelper?.playCorrect()
        val config = configuration
        if (config == null || (config as DictionState.Diction).voiceAttempts <= 1) {
            listener?.onResult(answer = answer, config = null)
        } else {
            listener?.onResult(
                answer = answer,
                config = this@AnswerView.configuration
            )
            hideAnswerOutput()
            (configuration as? DictionState.Diction)?.let { diction ->
                diction.voiceAttempts--
                updateDisputeHint(diction)
                voiceController.showSpeechHint()
            }
        }
    }

    /**
     * Hides both result cards, the pair layout and the dispute hint; used when a new question
     * loads and before another diction attempt.
     */
    private fun hideAnswerOutput() {
        binding.innerModel.apply {
            leftCard.visibility = View.GONE
            rightCard.visibility = View.GONE
            pairLayout.visibility = View.GONE
            titleView.visibility = View.GONE
        }
    }

    /**
     * A Diction configuration picks the hint from its remaining attempts; null restores the
     * default hint and answer confirmation. Other DictionState values are stored but change
     * nothing here.
     */
    private fun setConfiguration(config: DictionState?) {
        configuration = config
        when (config) {
            is DictionState.Diction -> updateDisputeHint(config)
            null -> {
                voiceController.answerConfirmationEnabled = true
                setDisputeHint(R.string.input_answer_dispute_hint)
            }
        }
    }

    /**
     * More than one attempt left shows the diction hint; otherwise the default hint is shown.
     */
    private fun updateDisputeHint(config: DictionState.Diction) {
        if (config.voiceAttempts > 1) {
            setDisputeHint(R.string.input_answer_dispute_hint_diction)
        } else {
            voiceController.answerConfirmationEnabled = true
            setDisputeHint(R.string.input_answer_dispute_hint)
        }
        voiceController.answerConfirmationEnabled = false
    }

    /**
     * Re-enables popup requests in prepare now that recording has ended.
     */
    override fun onListeningStopped() {
        active = true
        recordListener?.onListeningStopped()
    }

    /**
     * When the edit text holds focus, the soft keyboard is hidden first and the popup is posted
     * 400 ms later, so the popup opens after the keyboard has closed; without focus it opens at
     * once. The popup is made focusable before either path.
     */
    override fun prepare() {

        if (active) {

            popupMenu.focusable = true

            if (binding.inputEditText.isFocused) {
                // hide the soft keyboard before showing the popup
                val view: View = binding.inputEditText
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                postDelayed(showPopupRunnable, 400)
            } else {
                showPopup()
            }
        }
    }

    /**
     * Returns the adapter's current list, which setQuestionItem fills in shuffled order.
     */
    fun getAdapterItems(): List<Answer> {
        return adapter.items
    }

    override fun onSpeechError() {
        listener?.onSpeechError()
    }

    override fun release() {
        listener?.release()
    }

    /**
     * DEFAULT answers are forwarded without touching the result cards. For any other type the pair
     * layout is shown. A wrong answer puts the first correct answer from the matcher in valueView,
     * the user's answer in the right card tinted with the wrong-item color, and shows the dispute
     * hint; the left card appears only when no configuration is set. A right answer is shown in
     * the left card only. The answer is stored first, so the dispute hint click can resubmit it.
     */
    override fun onAnswerReady(answer: Answer) {

        selectedAnswer = answer

        if (answer.type == AnswerType.DEFAULT) {

            listener?.onAnswerReady(answer = answer)

        } else {

            binding.innerModel.apply {

                pairLayout.visibility = View.VISIBLE

                // Decides between the wrong-answer layout with both cards and hint, and the
                // correct-answer layout with the left card only.
                if (!answer.isAutomaticallyCorrect()) {

                    valueView.text =
                        answerManager.answers.firstOrNull { it.correct }?.answerText

                    rightCard.apply {
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@AnswerView.context,
                                R.color.colorItemWrong
                            )
                        )
                        visibility =
                            View.VISIBLE
                    }

                    titleView.visibility = View.VISIBLE
                    rightValue.text =
                        answer.answerText

                    if (configuration == null)
                        leftCard.visibility = View.VISIBLE

                } else {

                    valueView.text =
                        answer.answerText

                    leftCard.visibility =
                        View.VISIBLE
                }
            }

            listener?.onAnswerReady(
                answer = answer
            )
        }
    }

    /**
     * Creates a new sound player on each attach; onDetachedFromWindow releases it, so attach and
     * detach must stay paired.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        voiceHelper = context?.let {
            SoundFeedbackPlayer(
                context = it
            )
        }

        // Binds this view as the layout's view model; detach clears it again.
        binding.setViewModel(this)

        // Subscribes to content layout transitions so endTransition can recheck the anchor space
        // after each animated change.
        binding.contentLayout.layoutTransition?.addTransitionListener(this)
    }

    /**
     * Undoes what attach set up: the binding, the recognizer, the pending or visible popup, the
     * transition listener and the sound player. Any exception from destroying the recognizer is
     * caught, so the rest of the teardown still runs.
     */
    override fun onDetachedFromWindow() {

        binding.setViewModel(null)

        try {
            speechUtils.recognizer.value.destroy()
        } catch (e: Exception) {
            e.message
        }

        disposableHolder.disposable?.dispose()

        // A popup still showing or pending after detach would outlive its anchor view.
        removeCallbacks(showPopupRunnable)
        if (popupMenu.popup.isShowing)
            popupMenu.popup.dismiss()

        binding.contentLayout.layoutTransition?.removeTransitionListener(this)

        voiceHelper?.onDestroy()

        super.onDetachedFromWindow()
    }

    /**
     * Rebinds every item without changing the list or the adapter's update flag.
     */
    fun refreshAnswers() {
        adapter.notifyDataSetChanged()
    }

    fun setListener(listener: AnswerListener?) {
        this@AnswerView.listener = listener
    }

    /**
     * Keeps the text so applyViewState can write it to the title again when the voice input is
     * shown.
     */
    fun setQuestion(text: String) {
        questionText = text
        binding.titleText.text = text
    }

    /**
     * Uses the number keyboard only when every answer text is digits only. Example: answers "12",
     * "7", "40" count 3 of 3 and get TYPE_CLASS_NUMBER; with "x" added only 3 of 4 match and the
     * field uses TYPE_CLASS_TEXT. An empty list also gives text input.
     */
    private fun setInputType(list: List<Answer>) {

        var inputType: Int

        if (list.isEmpty()) {

            inputType = 0

        } else {

            inputType = list.filter { TextUtils.isDigitsOnly(it.answerText) }.size

            inputType = if (inputType == list.size) InputType.TYPE_CLASS_NUMBER else 0
        }

        binding.inputEditText.inputType = if (inputType != 0)
            InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    }

    /**
     * Sets the adapter's update flag and rebinds all items; setQuestionItem sets the same flag
     * back to false.
     */
    fun resetAnswers() {
        adapter.updateState.set(true)
        adapter.notifyDataSetChanged()
    }

    /**
     * True when the space outside rootLayout can fit the popup's input height. Example: root 800
     * px, rootLayout 500 px and input height 250 px leave 300 px, so the popup drops down below
     * the action layout; with input height 350 px it is placed above instead.
     */
    private fun isAnchorSpaceAvailable(): Boolean {
        return binding.root.height - binding.rootLayout.height >=
                popupMenu.choiceView.inputHeight
    }

    /**
     * Requires non-null answers and availableInputs, since both are read with !!. The matcher gets
     * the answers in their given order while the grid shows a shuffled copy. Configuration is
     * applied last so the dispute hint matches the new question.
     */
    fun setQuestionItem(item: Question) {

        question = item

        hideAnswerOutput()

        answerManager.answers = item.answers!!

        adapter.apply {

            updateState.set(false)
            items = item.answers!!.shuffled()
            notifyDataSetChanged()
        }

        // An empty preferred language falls back to the tag of the locale selected in
        // LocaleManager.
        speechUtils.language = if (item.preferredLanguage.isEmpty())
            LocaleManager.getSelected().toTag() else item.preferredLanguage
        setInputType(item.answers!!)

        // the user's preferred input takes precedence when the question offers it
        val providedInput = if (item.availableInputs!!.isEmpty()) {
            InputMethod.CHOICE
        } else {
            val providedPreferredInput =
                item.availableInputs!!.firstOrNull { it == item.userPreferredInput }
            providedPreferredInput ?: item.availableInputs!!.first()
        }

        applyViewState(state = providedInput)

        // Both choice views are reset before the loop, so only the inputs offered by this question
        // end up visible.
        popupMenu.choiceView.reset()
        binding.choiceView.reset()

        // show the input options offered by the question
        for (input in item.availableInputs!!) {
            when (input) {
                InputMethod.CHOICE -> {
                    popupMenu.choiceView.showChoiceInput()
                    binding.choiceView.showChoiceInput()
                }

                // Without speech support the voice option is not shown; the choice option is shown
                // in its place.
                InputMethod.VOICE -> {
                    if (voiceEnabled) {
                        popupMenu.choiceView.binding.inputVoice.visibility = View.VISIBLE
                        binding.choiceView.binding.inputVoice.visibility = View.VISIBLE
                    } else {
                        popupMenu.choiceView.showChoiceInput()
                        binding.choiceView.showChoiceInput()
                    }
                }

                InputMethod.KEYBOARD -> {
                    popupMenu.choiceView.binding.inputKeyboard.visibility = View.VISIBLE
                    binding.choiceView.binding.inputKeyboard.visibility = View.VISIBLE
                }
            }
        }

        setConfiguration(config = item.configuration)
    }

    fun setRecordListener(listener: ListeningCallback?) {
        recordListener = listener
    }

    /**
     * Keeps the popup and the inline choice view on the same selected input.
     */
    fun setViewState(state: InputMethod) {
        popupMenu.choiceView.viewState = state
        binding.choiceView.viewState = state
    }

    /**
     * view state change
     */
    override fun onViewStateChanged(state: InputMethod) {
        // Applies the change locally before telling the listener, so the listener sees the new
        // layout already in place.
        applyViewState(state = state)
        listener?.onViewStateChanged(state = state)
    }

    /**
     * When the popup fits below, the action layout and popup backgrounds join at the bottom of the
     * icon and the arrow points down; otherwise the shapes and arrow are mirrored for a popup
     * above.
     */
    private fun updateBackground() {

        if (anchorAvailable) {
            binding.actionLayout.setBackgroundResource(R.drawable.background_popup_top_right)
            popupMenu.choiceView.setInputBackgroundResource(R.drawable.background_popup_bottom)
            setArrowDownIcon()
        } else {
            binding.actionLayout.setBackgroundResource(R.drawable.background_popup_bottom_right)
            popupMenu.choiceView.setInputBackgroundResource(R.drawable.background_popup_top)
            setArrowUpIcon()
        }
    }

    /**
     * alternative layout to be shown if [AnswerView] does
     * not have enough height for its drop down members
     */
    fun showAltLayout() {

        // Dismisses the popup and hides the inline choice view, since the alt layout takes their
        // place.
        popupMenu.dismissPopup()

        binding.choiceView.visibility = View.GONE

        /* displays alt layout
         */
        binding.rootLayout.apply {

            if (this.visibility != View.VISIBLE) {

                visibility = View.VISIBLE
            }

            // Posted so the action layout is toggled after the pending layout pass; it is shown
            // only when the question offers more than one input.
            post {
                question?.availableInputs?.let { inputs ->
                    binding.actionLayout.visibility =
                        if (inputs.size > 1) View.VISIBLE else View.GONE
                }
            }
        }

        // The margin passed here applies only in keyboard mode; setAltLayoutMargin uses the same
        // default for choice and voice.
        setAltLayoutMargin(
            resources.getDimensionPixelOffset(
                R.dimen.quiz_alt_bottom
            )
        )
    }

    /**
     * shows the alt layout without the drop down view controller
     */
    fun showAltLayoutAtPosition() {

        /* displays alt layout
         */
        binding.rootLayout.visibility =
            View.VISIBLE

        /* cancel drop down view controller in case it was previously visible
         */
        binding.actionLayout.visibility =
            View.GONE

        // The popup is dismissed here as well, since the action layout that anchors it is now
        // hidden.
        popupMenu.dismissPopup()

        // Uses the positioned margin, which setAltLayoutMargin applies only while the keyboard
        // input is active.
        setAltLayoutMargin(
            resources.getDimensionPixelOffset(
                R.dimen.quiz_alt_bottom_position
            )
        )
    }

    /**
     * Shows the inline choice view only for a question offering more than one input; otherwise its
     * visibility is left unchanged.
     */
    fun showInputLayout() {

        question?.also { q ->
            q.availableInputs?.takeIf {
                it.size > 1
            }?.also {
                binding.choiceView.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * shows the input choice popup below or above the view controller icon
     */
    private fun showPopup() {

        // With room below, the popup drops down from the action layout; otherwise it is placed so
        // its bottom meets the top of the action layout. Either way it is shown only if not
        // already showing, and the arrow icon is refreshed afterwards even when nothing was shown.
        if (anchorAvailable) {

            val anchor = binding.actionLayout

            popupMenu.choiceView.setLayoutOrientation(1)

            popupMenu.popup.apply {
                if (!isShowing) {
                    isFocusable = popupMenu.focusable
                    showAsDropDown(anchor, 0, 0, 8388659)
                }
            }

        } else {

            val spot = binding.actionLayout
            val location = IntArray(2)
            spot.getLocationOnScreen(location)

            val point = Point(location[0], location[1])

            // A zero x or y skips showing the popup in this branch. Example: action layout at
            // (600, 1400) with input height 300 gives the popup a position of (600, 1100).
            if (point.x != 0 && point.y != 0) {

                val y = point.y - popupMenu.choiceView.inputHeight
                val x = point.x

                // position the keyboard above the view controller icon
                popupMenu.choiceView.setLayoutOrientation(1)
                val root = binding.root
                popupMenu.popup.apply {
                    if (!isShowing) {
                        isFocusable = popupMenu.focusable
                        showAtLocation(root, 8388659, x, y)
                    }
                }
            }
        }

        refreshDropDownIcon()
    }

    /**
     * Makes rootLayout INVISIBLE rather than GONE, so it keeps its space in the layout, and then
     * dismisses the popup.
     */
    fun hidePopup() {
        binding.rootLayout.apply {
            if (visibility == View.VISIBLE)
                visibility = View.INVISIBLE
        }
        popupMenu.apply {
            dismissPopup()
        }
    }

    /**
     * Hides only the answer grid; the voice and keyboard layouts are set by the caller.
     */
    private fun hideAnswerList() {
        binding.recyclerView.visibility =
            View.GONE
    }

    /**
     * The same hint view doubles as a button: besides setting the text and link spans, each call
     * resets its click listener to resubmit the last selected answer, and a click does nothing
     * until an answer has been selected.
     */
    private fun setDisputeHint(resId: Int) {
        with(binding.innerModel.titleView) {

            // set hint
            val text = resources.getString(resId)

            this.text = text

            // set link span
            val links: Array<String> =
                resources.getStringArray(R.array.input_answer_dispute_hint_span)

            setClickableSpans(links, 0, 2)

            // set click listener
            setOnClickListener {
                selectedAnswer?.also { answer ->
                    submitAnswer(
                        answer = answer
                    )
                }
            }
        }
    }

    // VIEW STATE FUNCTIONALITY

    private fun applyViewState(state: InputMethod) {

        // The selected-input icon uses the enum ordinal as its image level, so the level list must
        // follow InputMethod's declaration order.
        viewState = state

        // set the selected input icon
        binding.secondImageView.setImageLevel(state.ordinal)

        // set popup state
        setViewState(state)

        // set input method visibility
        when (state) {

            InputMethod.CHOICE -> showAnswerChoices()

            InputMethod.VOICE -> {

                if (voiceEnabled) {
                    hideAnswerList()

                    binding.apply {
                        inputLayout.apply {
                            visibility = View.GONE
                        }

                        // Writes the saved question text back to the title before the voice layout
                        // is shown.
                        if (questionText.isNotEmpty()) {
                            this@AnswerView.setQuestion(questionText)
                        }
                        hideAnswerList()
                        answerBinding.root.apply {
                            visibility = View.VISIBLE
                        }

                        // Links the speech view's callback to the voice controller, colors the
                        // hint, shows it and wires the record button.
                        voiceController.apply {
                            speech.callback = this
                            applyHintColors(
                                R.color.colorThemeBlue,
                                R.color.colorThemeBlueOpacity
                            )
                            showSpeechHint()
                            this.binding.imageView.setOnClickListener(SpeechButtonClickListener(this))
                        }
                    }
                } else showAnswerChoices()
            }

            InputMethod.KEYBOARD -> {
                hideAnswerList()

                binding.answerBinding.root.apply {
                    visibility = View.GONE
                }

                // Re-enables the field that onShow locked after a submission and clears the
                // previous text.
                binding.inputEditText.apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setText("")
                }

                binding.inputLayout.apply {
                    setBoxBackgroundColorResource(R.color.colorDimPlayer)
                    visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * No work is needed when the popup hides.
     */
    override fun onHide() {}

    /**
     * shows the answer list and hides the voice and text inputs
     */
    private fun showAnswerChoices() {
        // The inverse of the voice and keyboard branches: only the answer grid stays visible.
        binding.answerBinding.root.visibility = View.GONE
        binding.inputLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * set the correct drop down icon state
     */
    fun refreshDropDownIcon() {

        // First resets the icon to match the stored state, then, if the action layout is visible,
        // plays the animation and flips the state. Example: open true sets the down arrow,
        // animates it and leaves open false; the next call sets the up arrow, animates and leaves
        // open true.
        if (dropDownOpen) {
            setArrowDownIcon()
        } else {
            setArrowUpIcon()
        }

        if (binding.actionLayout.visibility == View.VISIBLE) {
            binding.firstImageView.apply {
                (drawable as AnimatedVectorDrawableCompat?)?.start()
            }
            dropDownOpen = !dropDownOpen
        }
    }

    /**
     * display drop down view controller icon for
     * the drop down view component
     */
    private fun setArrowDownIcon() {
        // Builds a new animated drawable on each call and records the open state that
        // refreshDropDownIcon reads.
        val drawable = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_dropdown_arrow)
        binding.apply {
            firstImageView.setImageDrawable(drawable)
        }

        dropDownOpen = true
    }

    /**
     * display the upward drop down arrow icon
     */
    private fun setArrowUpIcon() {
        // The mirror of setArrowDownIcon, recording the closed state.
        val drawable =
            AnimatedVectorDrawableCompat.create(context, R.drawable.ic_dropdown_arrow_top)
        binding.apply {
            firstImageView.setImageDrawable(drawable)
        }

        dropDownOpen = false
    }

    /**
     * Clears any window insets listener on rootLayout, then writes the bottom margin; reassigning
     * layoutParams makes the new margin take effect.
     */
    private fun setAltLayoutMargin(bottomMargin : Int) {
        binding.rootLayout.apply {

            // choice and speech inputs always use the default alt bottom margin
            val margin = when(viewState) {
                InputMethod.CHOICE -> resources.getDimensionPixelOffset(R.dimen.quiz_alt_bottom)
                InputMethod.VOICE -> resources.getDimensionPixelOffset(R.dimen.quiz_alt_bottom)
                InputMethod.KEYBOARD -> bottomMargin
            }

            setOnApplyWindowInsetsListener(null)

            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = margin
            }.also {
                layoutParams = it
            }
        }
    }

    /**
     * Shows the content layout whose transitions drive endTransition.
     */
    fun showAnswerInputBarrier() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun startTransition(
        transition: LayoutTransition?,
        container: ViewGroup?,
        view: View?,
        transitionType: Int
    ) = Unit

    /**
     * Layout transitions change heights, so the anchor space is rechecked when each one ends,
     * which may flip the popup side and backgrounds.
     */
    override fun endTransition(
        transition: LayoutTransition?,
        container: ViewGroup?,
        view: View?,
        transitionType: Int
    ) {
        setAnchorAvailable(isAnchorSpaceAvailable())
    }
}
