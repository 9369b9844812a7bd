/*
 * Turns a FAIL or FAILED response status into a BadRequestException for subclasses; null and any
 * other status return quietly.
 */
package app.data.base

import com.sellenia.edlock.data.model.sources.Status

import i.a.a.l.error.BadRequestException

abstract class BaseRepository {
    fun throwIfFailed(status: Status.ResponseStatus?){
        when(status){
            Status.ResponseStatus.FAIL, Status.ResponseStatus.FAILED -> throw BadRequestException()
            else -> return
        }
    }
}
