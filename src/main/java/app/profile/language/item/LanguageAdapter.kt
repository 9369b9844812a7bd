/*
 * Adapter for the language list: each row is a LanguageViewHolder over the inflated language item
 * layout, and a tap passes that row's ApplicationLanguage to onLanguageClick.
 */
package app.profile.language.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.ui.profile.ApplicationLanguage
import com.edplus.times.tables.R

class LanguageAdapter(private val onLanguageClick: (ApplicationLanguage) -> Unit) :
    ItemListAdapter<ApplicationLanguage>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LanguageViewHolder(
        inflateBinding(
            parent = parent,
            viewType = R.layout.layout_item_language
        ),
        onLanguageClick
    )
}
