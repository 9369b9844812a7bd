package app.rating.factory

import app.media.player.QuizView
import app.ui.media.MediaProvider as MediaProvider2

/**
 * Builds the QuizView for one MediaProvider2 item.
 */
interface RatingDetailFactory {
    /**
     * Creates the QuizView model corresponding to the specified item.
     */
    fun createDetailModel(item: MediaProvider2): QuizView?
}
