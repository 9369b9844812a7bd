/*
 * Backs the quiz screen: on creation it counts the visit in prefs, then runs two coroutines, one
 * sending an achievement message whose data goes to messages, the other loading welcome tips into
 * tipController, whose updates are exposed as tipsState.
 */
package app.quiz

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.manager.TipManager
import app.data.repository.ExerciseSource
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.prefs.SettingsStore
import app.ui.flow.IntroScreen
import app.ui.flow.NavigationTarget
import com.sellenia.edlock.data.model.sources.network.message.MessageData
import com.sellenia.edlock.data.model.sources.network.message.MessageRequest
import com.sellenia.edlock.data.model.sources.network.message.MessageType

class QuizViewModel(
    val playerRepository: PlayerSource,
    val userRepository: UserApiSource,
    val mainRepository: SupportSource,
    val tipRepository: ExerciseSource,
    val tipController: TipManager,
    val prefs: SettingsStore
) : ErrorHandlingViewModel() {

    val messages = MutableLiveData<MessageData>()
    val tipsState = tipController.updates

    init {
        // Incremented before the tip coroutine reads it, so the count includes this visit.
        ++prefs.welcomeCount

        launchInScope {
            mainRepository.sendMessage(
                MessageRequest(
                    playerID = playerRepository.getPlayerId().toInt(),
                    userID = userRepository.getSessionToken().toInt(),
                    messageType = MessageType.ACHIEVEMENT_UNLOCKED
                )
            ).message?.messageData?.let { messages.value = it }
        }

        launchInScope {
            val player = playerRepository.getRank()
            tipRepository.getExercises(player.playerId, IntroScreen.WELCOME).let { tips ->
                if (tips.isEmpty()) {
                    // With no welcome tips, tipController is left untouched.
                    return@launchInScope
                }

                tipController.apply {
                    setApplications(tips)
                    // Only on the second visit: a stored count of 1 becomes 2 here and adds the
                    // MENU filter; 2 becomes 3 and skips it.
                    if (prefs.welcomeCount == 2) {
                        addFilter(NavigationTarget.MENU)
                        selectMatch()
                    }
                }
            }
        }
    }
}
