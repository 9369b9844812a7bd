/*
 * Observes a lifecycle owner and, at ON_DESTROY, strips a ValidatedField of its running work,
 * listener, rule lists, dependents and flags.
 */
package com.sellenia.edlock.util.extensions.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.forms.ValidatedField

class ValiFieldObserver(private val target: ValidatedField<*>): LifecycleObserver {

    // Releases the field's executor, validators and bound fields when the view is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyViewEvent() {
        val field = target
        // Holds the field's own monitor, so the shutdown cannot interleave with other blocks
        // synchronized on the same field.
        synchronized(field) {
            field.executor?.shutdownNow()
        }
        field.removeOnPropertyChangedCallback(field.listener)
        val validators = field.valueRules
        if (validators != null) {
            // Clearing before nulling also empties the list for anything else still holding this
            // reference.
            validators.clear()
            field.valueRules = null
        }
        val asyncValidators = field.errorRules
        if (asyncValidators != null) {
            asyncValidators.clear()
            field.errorRules = null
        }
        val boundFields = field.dependents
        if (boundFields != null) {
            boundFields.clear()
            field.dependents = null
        }
        field.taskHost = null
        // All three flags end false.
        field.hasResult = false
        field.valid = false
        field.required = false
    }
}
