/*
 * Records a tip's use: requestTip gets the current player id and submits a usage entry linking
 * that player to this tip's id.
 */
package app.quiz

import app.model.local.entity.TipEntity
import app.model.local.entity.TipUsageHistoryEntity

class TipRequestCoroutine(
    private val tip: TipEntity,
    private val viewModel: QuizViewModel
) {

    suspend fun requestTip() {
        viewModel.playerRepository.getPlayerId().let { playerId ->
            viewModel.tipRepository.submitExercise(
                TipUsageHistoryEntity(
                    playerId = playerId.toInt(),
                    tipId = tip.id
                )
            )
        }
    }
}
