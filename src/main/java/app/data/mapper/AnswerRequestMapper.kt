/*
 * Builds an answer request from session info by copying the app, version, device and locale
 * fields. An empty list is always passed as the fourth argument.
 */
package app.data.mapper

import app.answer.model.SessionInfo
import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest

class AnswerRequestMapper : ListMapper<SessionInfo, AnswerRequest>() {

    override fun map(from: SessionInfo) =
        AnswerRequest(
            from.app,
            from.appVersion,
            from.appVersionCode,
            listOf(),
            from.deviceOS,
            from.appId,
            from.deviceModel,
            from.appSessionId,
            from.locale
        )
}
