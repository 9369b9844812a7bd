/*
 * Shows a list of study messages where each row's view type is its notice type ordinal.
 * onCreateViewHolder turns that ordinal back into the enum, giving RATE rows the rating card and
 * every other type the study-message card.
 */
package app.rating.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.model.entity.NoticeType
import app.model.entity.StudyMessage
import com.edplus.times.tables.R

class RateAdapter(
    val stateCallback: (RateViewHolder.RateState, Boolean) -> Unit,
    val itemListener: RateItemListener
) : ItemListAdapter<StudyMessage>() {

    /**
     * A null type throws here, so every item must carry one.
     */
    override fun getItemViewType(position: Int): Int = items[position].type!!.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (NoticeType.values()[viewType]) {
            NoticeType.RATE -> RateViewHolder(
                inflateBinding(parent, R.layout.layout_item_rate), stateCallback)
            else -> StudyMessageViewHolder(
                inflateBinding(parent, R.layout.layout_item_study_message), itemListener)
        }
    }
}
