/*
 * Binds ConfigListener once as a CompositeTracker over a debug sink and a Firebase sink, each
 * created inline with the literal true.
 */
package com.sellenia.edlock.di

import app.analytics.sinks.DebugTracker
import app.analytics.sinks.FirebaseTracker
import app.analytics.tracking.CompositeTracker
import app.settings.model.callback.ConfigListener
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val pushModule = module {
    single<ConfigListener> { CompositeTracker(DebugTracker(true), FirebaseTracker(androidContext(), true)) }
}
