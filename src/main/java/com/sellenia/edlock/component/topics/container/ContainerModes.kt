package com.sellenia.edlock.component.topics.container

import app.auth.state.AuthState
import app.prefs.AppSettings
import app.settings.Settings
import app.ui.itemcontainer.ItemContainerAdapter

/** A signed-in user browses content; anyone else picks a course while signing up. */
internal fun AppSettings.getCurrentMode(): Settings.Mode =
    if (state == AuthState.AUTHORIZED) Settings.Mode.CONTENT_MODE else Settings.Mode.SIGN_UP_MODE

/** The shimmer stands in for the rows while the list is still empty. */
internal val ItemContainerAdapter.placeholderItems get() = items.isEmpty()
