/*
 * Base RecyclerView holder that keeps its data-binding object and current item; the adapter sets
 * item before calling bindItem.
 */
package app.base.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : Any, B : ViewDataBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var item: T

    abstract fun bindItem(position: Int)

    open fun onAttached() {

    }

    open fun onDetached() {

    }
}
