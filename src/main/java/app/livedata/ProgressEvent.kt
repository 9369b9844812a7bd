package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData for an event that several screens wait for: every observer gets each value
 * set after it started observing, once; a value set before is not replayed to it. (A
 * [SingleLiveEvent] hands each value to its first observer only.)
 */
class ProgressEvent<T> : MutableLiveData<T>() {

    /** How many values have been set; each observer keeps the count it has seen. */
    private var sent = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = sent
        super.observe(owner, Observer { value ->
            if (seen != sent) {
                seen = sent
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(t: T?) {
        sent++
        super.setValue(t)
    }
}
