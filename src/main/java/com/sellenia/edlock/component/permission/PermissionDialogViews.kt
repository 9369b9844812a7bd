package com.sellenia.edlock.component.permission

import android.widget.TextView
import app.permission.PermissionWatchCallbacks
import app.prefs.SettingsStore
import app.ui.binding.DialogAcceptBinding
import com.google.android.material.button.MaterialButton

// The names PermissionFragment reads, joined to the fragment_permission binding's views, and the
// two settings it writes once access is granted.

val DialogAcceptBinding.dialogTitle: TextView get() = titleText
val DialogAcceptBinding.dialogButton: MaterialButton get() = acceptButton
val DialogAcceptBinding.dialogDescription: TextView get() = descriptionText

var DialogAcceptBinding.presenter: PermissionWatchCallbacks?
    get() = mPresenter
    set(value) = setPresenter(value)

fun SettingsStore.setAdminMode(enabled: Boolean) = preferences.edit().putBoolean("key_admin_mode", enabled).apply()
fun SettingsStore.setActive(active: Boolean) = preferences.edit().putBoolean("key_active", active).apply()
