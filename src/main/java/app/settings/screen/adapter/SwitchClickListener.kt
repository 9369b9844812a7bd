/*
 * Flips isChecked on the holder's current switch item and passes that item to the holder's
 * optional switch listener.
 */
package app.settings.screen.adapter

import android.view.View

class SwitchClickListener(val holder: SwitchViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.currentItem
        item.isChecked = !item.isChecked
        holder.switchListener?.onSwitchToggled(item)
    }
}
