/*
 * Creates application rows as AppViewHolders from the layout_item_app binding. Every row gets the
 * adapter's one Picasso instance, which has the app icon request handler registered, along with
 * the same click listener and permission flag.
 */
package app.list.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.icon.AppIconRequestHandler
import app.model.entity.ApplicationModel
import com.edplus.times.tables.R
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicBoolean

class AppListAdapter(
    context: Context,
    private val listener: (ApplicationModel, Int) -> Unit
) : ItemListAdapter<ApplicationModel>() {

    /**
     * Every holder receives this same AtomicBoolean object, so changing it affects rows only when
     * they are next bound.
     */
    var acceptPermission = AtomicBoolean(false)
    private val picasso = Picasso.Builder(context)
        .addRequestHandler(
            AppIconRequestHandler(
                context
            )
        )
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppViewHolder(
            inflateBinding(parent, R.layout.layout_item_app),
            picasso,
            listener,
            acceptPermission
        )

}
