package app.account.ui

import app.task.encode

/** An entered PIN in the form LockSetupFragment stores it, to compare with SettingsStore.numPassword. */
fun String.toPinString(): String = encode()
