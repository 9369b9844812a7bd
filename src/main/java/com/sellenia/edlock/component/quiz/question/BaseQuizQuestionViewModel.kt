/*
 * Drives a quiz screen: it fetches questions, trims their media list to match the video and Wi-Fi
 * settings, and publishes them to the UI through LiveData. Construction registers a
 * SharedPreferences listener, which onCleared removes, then loads the player and starts background
 * tasks. When the video or theme preferences change, the listener republishes the current
 * question. getNextQuestionWithDelay passes the current question to saveClapSummary, requests the
 * next one, keeps its full media list in savedAnswers and publishes a possibly trimmed list.
 * Subclasses supply questionCount, which decides level, and may override applyTopicDetails.
 */
package com.sellenia.edlock.component.quiz.question

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.edplus.times.tables.R
import com.sellenia.edlock.App
import app.livedata.SingleLiveEvent
import app.base.model.ErrorHandlingViewModel
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import i.a.a.l.error.MessageException
import i.a.a.l.error.WrappedException
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import app.data.manager.TipManager
import app.model.entity.ColorTheme
import app.ui.flow.NavigationTarget
import app.ui.quiz.Answer
import app.ui.quiz.Question
import quiz.answer.model.item.QuestionView
import app.data.repository.ClapSource
import app.data.repository.ExerciseSource
import app.data.repository.FileUploadSource
import app.data.repository.PlayerSource
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.locale.LocaleManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.ViewUtils
import app.quiz.question.getTips
import app.quiz.question.prepareOutput
import app.quiz.question.sendDataToApi
import app.quiz.question.updateStatistics
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class BaseQuizQuestionViewModel internal constructor(
    val quizInfo: SettingsStore,
    val settings: SettingsSource,
    val userRepository: PlayerSource,
    val exerciseRepository: ClapSource,
    val authRepository: UserApiSource,
    val progressRepository: ExerciseSource,
    val analytics: TipManager,
    val resultRepository: FileUploadSource,
    val contentRepository: PromoCodeSource
) : ErrorHandlingViewModel() {
    var player: Player? = null
        protected set
    var hasSubscription: Boolean = false
        protected set
    var level: Int = 0
        protected set
    /**
     * Read once during init by updateLevel to set level.
     */
    abstract val questionCount: Int

    var answerIndex: Int = 0
    var correctAnswerCount: Int = 0
    /**
     * Null until the first selection; setSelectedIndex compares new values against it.
     */
    private var selectedIndex: Int? = null
    var currentQuestion: Question? = null
    /**
     * Unfiltered media list of the last fetched question, kept so camera and video views can be
     * restored when the settings allow them again.
     */
    var savedAnswers: List<QuestionView>? = null
    var topicEnabled: Boolean = false
        protected set
    var isLicensed: Boolean = false
        private set

    val quizLiveData = userRepository.observePlayer().asLiveData()

    val questionLiveData: MutableLiveData<Question> = MutableLiveData()

    val loadingEvent = SingleLiveEvent<Boolean>()

    val topicStateEvent = analytics.updates

    /**
     * Colour resource id, refreshed before each fetch and when the theme preference changes.
     */
    var themeColor: Int = pickThemeColor()
        protected set

    private val preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            run {
                // Turning video on restores the saved full media list; turning it off strips
                // camera and video views. In both cases the question is republished.
                if (key == "key_video_enable") {
                    currentQuestion?.let {
                        if (settings.isVideoEnabled) {
                            savedAnswers?.let { saved -> it.questionMedia = saved }
                        } else {
                            it.questionMedia = withDefaultAnswers(it)
                        }
                        publishQuestion(it)
                    }
                }
            }
            run {
                if (key == "key_video_enable_wifi") {
                    currentQuestion?.let {
                        // In Wi-Fi-only mode, media is stripped off Wi-Fi and restored on Wi-Fi;
                        // leaving that mode restores it.
                        if (settings.isVideoWifiEnabled) {
                            if (!ViewUtils.isOnWifi(App.instance)) {
                                it.questionMedia = withDefaultAnswers(it)
                            } else {
                                savedAnswers?.let { saved -> it.questionMedia = saved }
                            }
                        } else {
                            savedAnswers?.let { saved -> it.questionMedia = saved }
                        }
                        publishQuestion(it)
                    }
                }
            }
            run {
                if (key == "key_color_theme") {
                    // Only the stored colour changes; text views pick it up the next time a
                    // question is published.
                    themeColor = pickThemeColor()
                }
            }
        }
    }
    var answerText = ""
    /**
     * Epoch milliseconds at creation, as a string.
     */
    var sessionId: String = Date().time.toString()
    val errorEvent = SingleLiveEvent<Boolean>()
    val topicVisibilityEvent = SingleLiveEvent<Boolean>()
    val titleLiveData = MutableLiveData<String>()
    val navigationEvent = SingleLiveEvent<Boolean>()
    val messageEvent = SingleLiveEvent<String>()

    init {
        settings.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        loadUserData()
        launchInScope { sendDataToApi() }
        launchInScope { getTips() }
        updateLevel()
    }

    override fun onCleared() {
        // Pairs with the registration in init so preference callbacks stop once the ViewModel is
        // cleared.
        settings.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onCleared()
    }

    fun refreshLicense() {
        // Only moves from false to true; once licensed, selectMatch is not queried again.
        if (!isLicensed) {
            isLicensed = analytics.selectMatch()
        }
    }

    fun publishQuestion(question: Question) {
        if (topicEnabled) {
            question.apply {
                // File name joins immutableID, userId and playerId, e.g. 42, 7 and 3 give
                // "42_7-3.1".
                questionMedia += QuestionView.QuestionCameraView(
                    altQuestion = questionText,
                    fileName = "${immutableID}_${quizInfo.userId}-${quizInfo.playerId}.1"
                )
            }
        }
        for (question in question.questionMedia) {
            // Only text views take the theme colour; other media views are left as they are.
            if (question is QuestionView.QuestionTextView) {
                question.textColor = themeColor
            }
        }
        question.userPreferredInput = settings.quizControllerInput
        // Set before the LiveData post so the preference listener always acts on the question last
        // shown.
        currentQuestion = question
        questionLiveData.value = question
    }

    // Colour resource by the theme's position in its enum
    private fun themeColorRes(themeColor: ColorTheme.ThemeColor): Int {
        // Ordinals 0, 1 and any above 4 all map to blue.
        return when (themeColor.ordinal) {
            2 -> R.color.colorThemeGreen
            3 -> R.color.colorThemePink
            4 -> R.color.colorThemePurple
            else -> R.color.colorThemeBlue
        }
    }

    protected fun pickThemeColor() = settings.colorTheme.let { colorTheme ->
        themeColorRes(
            if (colorTheme == ColorTheme.ThemeColor.RANDOM) {
                // RANDOM draws an index between bounds 1 and size-1, e.g. bounds 1 and 4 for a
                // five-constant enum.
                ColorTheme.ThemeColor.values()[ViewUtils.randomInRange(
                    1, ColorTheme.ThemeColor.values().size - 1
                )]
            } else {
                colorTheme
            }
        )
    }

    fun getNextQuestionWithDelay(delay: Long = 0L) {
        launchInScope {
            // Repicked per question so a RANDOM theme can vary between questions.
            themeColor = pickThemeColor()

            // On the first call currentQuestion is still null.
            exerciseRepository.saveClapSummary(currentQuestion)

            try {
                val question = exerciseRepository.sendClap(
                    authRepository.getSessionToken(),
                    userRepository.getPlayerId(),
                    LocaleManager.getSelected().language,
                    option = false,
                    flag = true
                )

                // Launched separately so the statistics update does not hold up publishing; it is
                // skipped while player has not loaded.
                player?.let {
                    launchInScope { updateStatistics(it.level) }
                }

                // Stored before any trimming so the full list survives for the preference
                // listener.
                savedAnswers = question.questionMedia

                // The wait starts after the fetch returns, so the total pause is fetch time plus
                // delay.
                delay(delay)

                if (!settings.isVideoEnabled) {
                    question.questionMedia = withDefaultAnswers(question)
                }

                // Independent of the check above; either condition alone strips camera and video
                // views.
                if (settings.isVideoWifiEnabled && !ViewUtils.isOnWifi(App.instance)) {
                    question.questionMedia = withDefaultAnswers(question)
                }

                publishQuestion(question)
            } catch (e: CancellationException) {
                // a cancelled load ends quietly
            } catch (e: Exception) {
                // Reports only the user and player ids, then rethrows as a MessageException
                // carrying a user-facing text.
                FirebaseCrashlytics.getInstance().recordException(
                    WrappedException("${quizInfo.userId}-${quizInfo.playerId}")
                )
                throw MessageException("Something went wrong, please contact to support.")
            }
        }
    }

    fun loadUserData() {
        launchInScope {
            // Until this completes, player stays null.
            player = userRepository.getPlayer(authRepository.getSessionToken())
            analytics.addFilter(NavigationTarget.TOPIC)
            // Runs after the filter is added, within the same coroutine.
            refreshLicense()
        }
    }

    private fun updateLevel() {
        level = when {
            // E.g. 4 questions give level 1, 5 to 9 give 2, and 10 or more give 3.
            questionCount < 5 -> 1
            questionCount < 10 -> 2
            else -> 3
        }
    }

    fun insertOutput(timeDate: Date, answer: Answer) {
        launchInScope {
            // prepareOutput runs on the IO dispatcher; computeClapResult then runs back in the
            // launching context.
            val data = withContext(Dispatchers.IO) {
                prepareOutput(answer, timeDate)
            }
            exerciseRepository.computeClapResult(data).toString()
        }
    }

    /**
     * Returns a new list and leaves the question's own media untouched.
     */
    fun withDefaultAnswers(question: Question): List<QuestionView> {
        var modifiedQuestion = question.questionMedia
        modifiedQuestion =
            modifiedQuestion.filterNot { it is QuestionView.QuestionCameraView || it is QuestionView.QuestionVideoView }
        if (modifiedQuestion.isEmpty())
            // If only camera or video views existed, a single text view built from questionText is
            // used so the question is never empty.
            modifiedQuestion = listOf(QuestionView.QuestionTextView(question = question.questionText))
        return modifiedQuestion
    }

    open fun applyTopicDetails(topicDetails: TopicDetails) {
        // A missing data or topic leaves topicEnabled unchanged; a null allowMediaContributions
        // posts null and sets topicEnabled false.
        topicDetails.data?.let {
            it.topic?.let { topic ->
                topicVisibilityEvent.value = topic.allowMediaContributions
                topicEnabled = topic.allowMediaContributions == true
            }
        }
    }

    fun setSelectedIndex(value: Int?) {
        // The first value is only stored. A later different value, including null, fetches the
        // next question, and a repeated value does nothing: null then 2 stores, 2 then 3 fetches,
        // 3 then 3 is ignored.
        if (selectedIndex == null) {
            selectedIndex = value
        } else {
            if (selectedIndex != value) {
                selectedIndex = value
                getNextQuestionWithDelay()
            } else {
                selectedIndex = value
            }
        }
    }
}
