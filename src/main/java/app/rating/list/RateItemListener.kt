/*
 * Callbacks for accepting or rejecting a message of a given notice type.
 */
package app.rating.list

import app.model.entity.NoticeType

interface RateItemListener {
    fun onAccept(type: NoticeType)
    fun onReject(type: NoticeType)
}
