/*
 * Maps the names the applications screen code uses onto generated binding fields, and onto
 * SettingsStore flags and raw preference keys. The binding properties read the generated fields
 * but write through setViewModel and setPresenter rather than assigning the fields directly.
 */
package app.ui.applications.home

import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseFragment
import app.dialog.OptionDialog
import app.prefs.SettingsStore
import app.ui.binding.AppListBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

// The names ApplicationsFragment and its helpers read, joined to the AppListBinding views and
// SettingsStore entries that hold them.

val AppListBinding.appList: RecyclerView get() = recyclerView
/**
 * The floating button and the try button are the binding's add and sort buttons under other names.
 */
val AppListBinding.appFabTop: FloatingActionButton get() = addButton
val AppListBinding.appTryButton: MaterialButton get() = sortButton

/**
 * Assigning goes through the binding's setter rather than writing mViewModel directly.
 */
var AppListBinding.viewModel: ApplicationViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)

var AppListBinding.presenter: ApplicationListener?
    get() = mPresenter
    set(value) = setPresenter(value)

var SettingsStore.isTryButtonEnabled: Boolean
    get() = isGiveItTry
    set(value) { isGiveItTry = value }

/**
 * This pair reads and writes the same isDialogHint flag under two different names.
 */
fun SettingsStore.isSettingsPromptPending() = isDialogHint
fun SettingsStore.setPermissionPromptShown(pending: Boolean) { isDialogHint = pending }
fun SettingsStore.shouldShowUsageTip() = isDialogTip
/**
 * These three work directly on preferences with their own keys. An absent navigate-up key reads as
 * false, and apply() writes the change asynchronously.
 */
fun SettingsStore.isNavigateUpRequired() = preferences.getBoolean("key_navigate_up", false)
fun SettingsStore.setUsageAccessRequested(requested: Boolean) = preferences.edit().putBoolean("key_usage_access_requested", requested).apply()
fun SettingsStore.setRefreshRequired(required: Boolean) = preferences.edit().putBoolean("key_refresh_required", required).apply()

/** The base's shared option dialog, with a listener that takes the option type. */
fun BaseFragment<*>.showOptionDialog(title: String, message: String, acceptLabel: String, type: OptionDialog.OptionType, listener: (OptionDialog.OptionType) -> Unit) =
    showMessageDialog(message, title, acceptLabel, type, listener = { listener(it as OptionDialog.OptionType) })
