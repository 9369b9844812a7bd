package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
A MutableLiveData which sends updates to observers only once (when they are ready)
 * Used when you have events and only want the respective observers to react once
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a set or post until the first observer consumes that value.
     */
    private val pending = AtomicBoolean(false)

    /**
     * With several observers, only the first to run gets each value; the others are skipped.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // only observe changes once, so we may respond only once
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * The flag is set on the calling thread right away, while delivery happens later on the main
     * thread.
     */
    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }
    
}
