/*
 * Turns a SingleLiveEvent into a Boolean callback that passes each value to postValue.
 */
package app.signup.social

import app.livedata.SingleLiveEvent

class PostValueReference(private val source: SingleLiveEvent<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        source.postValue(value)
    }

}
