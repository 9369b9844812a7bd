/*
 * Adapter base that holds a replaceable item list and drives BindingViewHolder subclasses. On bind
 * it stores the item on the holder and then calls bindItem, and it forwards attach and detach
 * events to the holder's hooks.
 */
package app.base.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter<T : Any>(
    var items: List<T> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<T, *>).item = items[position]
        holder.bindItem(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*, *>).onDetached()
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    fun <B : ViewDataBinding> inflateBinding(parent: ViewGroup, viewType: Int): B {
        // viewType is used as the layout resource id, and the view is not attached because
        // RecyclerView adds it itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    }
}
