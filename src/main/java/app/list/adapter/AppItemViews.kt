/*
 * Exposes the app row's views under the names its holder reads, forwarding to the setting-row
 * binding's fields. It also gives a read-write viewModel over that binding's variable.
 */
package app.list.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.entity.ApplicationModel
import app.ui.binding.SwitchSettingBaseBinding

// The names AppViewHolder reads, joined to the views of the layout_item_app binding.

val SwitchSettingBaseBinding.appIcon: ImageView get() = settingIcon
val SwitchSettingBaseBinding.itemContainer: ConstraintLayout get() = settingLayout
val SwitchSettingBaseBinding.applicationUsageTime: TextView get() = settingSubtitle

/**
 * Writes go through setViewModel so the binding rebinds; reads return the stored mViewModel.
 */
var SwitchSettingBaseBinding.viewModel: ApplicationModel?
    get() = mViewModel
    set(value) = setViewModel(value)
