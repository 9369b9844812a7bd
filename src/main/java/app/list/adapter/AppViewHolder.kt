/*
 * Binds one application row. It loads the icon by package name through Picasso, wires row clicks
 * to the listener, shows the usage time only when the shared permission flag is set, and then
 * hands the item to the data binding.
 */
package app.list.adapter

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.model.entity.ApplicationModel
import app.ui.binding.SwitchSettingBaseBinding
import com.edplus.times.tables.R
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicBoolean

class AppViewHolder(
    viewDataBinding: SwitchSettingBaseBinding,
    private val picasso: Picasso,
    private val listener: (ApplicationModel, Int) -> Unit,
    private var acceptPermission: AtomicBoolean,
) : BindingViewHolder<ApplicationModel, SwitchSettingBaseBinding>(viewDataBinding) {

    override fun bindItem(position: Int) {
        val binding = binding
        try {
            // The icon is resolved by AppIconRequestHandler through the "app-icon" scheme
            picasso
                .load(
                    Uri.fromParts("app-icon", item.packageName, null)
                )
                .apply {
                    // The generic icon shows while the request is still loading.
                    placeholder(R.drawable.ic_no_app_icon_generic)
                }
                .into(binding.appIcon)
        } catch (e: Exception) {
            // Reached only if building or starting the request throws, so the generic icon is set
            // directly instead.
            binding.appIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_no_app_icon_generic
                )
            )
        }
        binding.itemContainer.setOnClickListener {
            // Passes the position captured at this bind, not one looked up at click time.
            listener(item, position)
        }
        // Reads the flag once per bind, so a change shows on a row only after that row is bound
        // again.
        binding.applicationUsageTime.visibility =
            if (acceptPermission.get()) View.VISIBLE else View.GONE
        binding.viewModel = item
        // Applies the new item at once, so a recycled row does not keep showing the previous
        // item's values.
        binding.executePendingBindings()
    }

}
