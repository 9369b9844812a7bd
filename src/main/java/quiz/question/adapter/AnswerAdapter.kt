/*
 * Builds answer holders from one layout and gives each holder this adapter's single AtomicBoolean,
 * so setting it switches all of them between plain and revealed styling on their next bind.
 */
package quiz.question.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.quiz.camera.holder.AnswerViewHolder
import app.ui.quiz.Answer
import com.edplus.times.tables.R
import java.util.concurrent.atomic.AtomicBoolean

class AnswerAdapter(private val listener: (Answer) -> Unit) : ItemListAdapter<Answer>() {

    /**
     * Holders keep the instance they got at creation, so change its value with set rather than
     * assigning a new object.
     */
    var updateState = AtomicBoolean(false)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerViewHolder(
            binding = inflateBinding(parent, R.layout.layout_item_answer),
            listener = listener,
            updateState = updateState
        )
    }


}
