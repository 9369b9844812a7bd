package com.sellenia.edlock.util.extensions.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.forms.j

class ValiFieldObserver(private val target: j<*>): LifecycleObserver {

    // Releases the field's executor, validators and bound fields when the view is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyViewEvent() {
        val field = target
        // shutdownNow runs under the field's own monitor, so it cannot interleave with other code
        // synchronized on the same object.
        synchronized(field) {
            field.z?.shutdownNow()
        }
        field.c(field.A)
        val validators = field.j
        // Each collection is cleared before being nulled, so other holders of the same instance
        // also see it empty.
        if (validators != null) {
            validators.clear()
            field.j = null
        }
        val asyncValidators = field.k
        if (asyncValidators != null) {
            asyncValidators.clear()
            field.k = null
        }
        val boundFields = field.i_4
        if (boundFields != null) {
            boundFields.clear()
            field.i_4 = null
        }
        field.y = null
        field.p = false
        field.v = false
        field.h = false
    }
}
