package com.sellenia.edlock.presentation.ui.applications.splash

import app.prefs.LockSettings
import app.prefs.SettingsStore
import app.ui.flow.lock.ProtectionState

/**
 * What SplashApplicationsFragment routes on (written from it): a PIN or pattern that is set must be
 * entered first (IN_PROGRESS); otherwise no protection chosen yet (not set, or cleared by a reset)
 * asks for one, and a skipped one goes straight to the app list.
 */
enum class RestoreAppListStatus { IN_PROGRESS, FAILED, NEED_RESTORE, RESTORED, INITIAL }

fun LockSettings.getRestoreAppListStatus(): RestoreAppListStatus =
    if (ProtectionState.isSecure(protectionState)) RestoreAppListStatus.IN_PROGRESS else RestoreAppListStatus.INITIAL

fun SettingsStore.isPermissionsBadgeShower(): Boolean = protectionState != ProtectionState.SKIPPED
