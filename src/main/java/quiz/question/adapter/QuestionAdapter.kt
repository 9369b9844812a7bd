/*
 * Shows quiz questions in a list, picking one of four layouts by QuestionView subtype. The view
 * type is the ordinal of an InputMethod value, and creation maps it back to build the matching
 * holder. Only the video and camera holders receive the media player and listener, and only the
 * camera holder gets the camera controller.
 */
package quiz.question.adapter

import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.camera.CameraController
import app.media.player.QuizView
import app.quiz.camera.holder.CameraViewHolder
import app.quiz.camera.holder.ImageQuestionViewHolder
import app.quiz.camera.holder.TextQuestionViewHolder
import app.quiz.camera.holder.VideoQuestionViewHolder
import app.ui.quiz.ContentType as InputMethod
import com.edplus.times.tables.R
import quiz.answer.model.item.QuestionView

class QuestionAdapter(
    private val multimediaPlayer: QuizView,
    private val cameraCapture: CameraController,
    handler: Handler,
    private val listener: QuestionListener
) :
    ItemListAdapter<QuestionView>() {
    /**
     * The when has no else, so it must cover every QuestionView subtype. For example, a text
     * question yields InputMethod.TEXT.ordinal.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is QuestionView.QuestionCameraView -> InputMethod.CAMERA.ordinal
        is QuestionView.QuestionTextView -> InputMethod.TEXT.ordinal
        is QuestionView.QuestionImageView -> InputMethod.IMAGE.ordinal
        is QuestionView.QuestionVideoView -> InputMethod.VIDEO.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by the ordinal reverses getItemViewType; a number outside the enum's
        // range would throw here.
        return when (InputMethod.values()[viewType]) {
            InputMethod.TEXT -> TextQuestionViewHolder(
                inflateBinding(parent, R.layout.layout_item_question_text)
            )
            InputMethod.IMAGE -> ImageQuestionViewHolder(
                inflateBinding(parent, R.layout.layout_item_question_image)
            )
            InputMethod.VIDEO -> {
                VideoQuestionViewHolder(
                    inflateBinding(parent, R.layout.layout_item_video),
                    multimediaPlayer,
                    listener
                )
            }
            InputMethod.CAMERA -> CameraViewHolder(
                inflateBinding(parent, R.layout.layout_item_camera),
                multimediaPlayer,
                cameraCapture,
                listener
            )
        }

    }


}
