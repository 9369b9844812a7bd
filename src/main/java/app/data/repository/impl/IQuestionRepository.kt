/*
 * Bridges a remote question service and a local question store for quiz play and answer
 * submission. sendClap picks between cached and fetched data through a ValvoLinResource, stores
 * any server response as QuestionLocal records, then turns the stored record into a Question for
 * the UI. computeClapResult sends one answer batch to the server and falls back to saving it
 * locally. computeClapTotal resends saved batches and then clears the local store. getClaps reads
 * those saved batches back.
 */
package app.data.repository.impl

import app.auth.error.DomainError
import app.auth.result.Either
import i.a.a.l.error.SilentException
import app.data.mapper.AnswerItemMapper
import app.data.mapper.AnswerRequestMapper2
import app.answer.model.UserAnswers
import app.data.model.question.QuestionAnswerEntity
import app.data.model.question.QuestionEntity
import app.data.model.question.QuestionLocal
import app.data.model.question.QuestionMediaEntity
import app.ui.flow.SaveResult
import app.model.entity.input.InputMethod
import app.ui.quiz.Answer
import app.ui.quiz.AnswerResult
import app.ui.quiz.DictionState
import app.ui.quiz.MediaType
import app.ui.quiz.Question
import quiz.answer.model.item.QuestionView
import app.data.repository.ClapSource
import question.source.QuestionSource
import question.source.RemoteQuestionApi
import valvolin.resource.ValvoLinResource
import com.sellenia.edlock.data.model.sources.network.answer.AnswerRequest
import com.sellenia.edlock.data.model.sources.network.clap.ClapData
import com.sellenia.edlock.data.model.sources.network.clap.ClapResponse
import com.sellenia.edlock.data.model.sources.network.question.InputType
import com.sellenia.edlock.data.model.sources.network.question.SuggestedQuestion
import java.util.Locale

/**
 * Implements ClapSource with two collaborators: networkSource for every server call and
 * databaseSource for every stored question and pending answer batch.
 */
class IQuestionRepository(
    private val networkSource: RemoteQuestionApi,
    private val databaseSource: QuestionSource
) : ClapSource {

    /**
     * Returns the locally saved answer batches, for example to be passed to computeClapTotal.
     */
    override suspend fun getClaps(): List<UserAnswers> {
        val list = databaseSource.getQuestions()
        // A null list and an empty list are handled the same way, by throwing SilentException
        // instead of returning an empty result.
        if (list == null || list.isEmpty()) {
            throw SilentException()
        }
        return list
    }

    override suspend fun sendClap(
        playerId: String,
        userId: String,
        questionSet: String,
        countOnly: Boolean,
        syncInBackground: Boolean
    ): Question {
        // The anonymous resource supplies the load, fetch, save and fetch-decision steps; asResult
        // yields an Either that is unwrapped below.
        val result = object : ValvoLinResource<QuestionLocal, SuggestedQuestion>() {
            public override suspend fun loadFromDb(): QuestionLocal? =
                databaseSource.loadQuestions(userId, playerId)

            public override suspend fun fetchFromNetwork(): SuggestedQuestion =
                networkSource.getSuggestedQuestion(playerId, userId, questionSet)

            // Turns each server item into a QuestionLocal and stores the whole list in one
            // saveQuestions call, so the next loadFromDb can find them.
            public override suspend fun saveCallResult(serverResponse: SuggestedQuestion) {
                val localList = ArrayList<QuestionLocal>()
                // The index of each item in serverResponse.data becomes its stored order.
                val itemIterator = serverResponse.data.withIndex().iterator()
                while (itemIterator.hasNext()) {
                    val (idx, item) = itemIterator.next()
                    val inputs = item.availableInputs
                    // A null or empty input list is stored as null, not as an empty list.
                    val availableInputs = if (inputs == null || inputs.isEmpty()) {
                        null
                    } else {
                        // The set removes duplicates and any name it does not know becomes CHOICE,
                        // so ["voice", "text", "swipe", "voice"] is stored as VOICE, TEXT and
                        // CHOICE in no set order.
                        val types = HashSet<InputType>()
                        for (name in inputs) {
                            types.add(
                                when (name) {
                                    "voice" -> InputType.VOICE
                                    "text" -> InputType.TEXT
                                    else -> InputType.CHOICE
                                }
                            )
                        }
                        types.toList()
                    }
                    // Null server fields are stored as 0L or an empty string. The user and player
                    // ids come from the response itself, not from the sendClap arguments.
                    val entity = QuestionEntity(
                        questionId = item.questionId ?: 0L,
                        previousResults = item.previousResults ?: "",
                        questionSet = item.questionSet ?: "",
                        hint = item.hint ?: "",
                        questionText = item.questionText ?: "",
                        userId = serverResponse.userID ?: "",
                        playerId = serverResponse.playerID ?: "",
                        order = idx,
                        immutableId = item.immutableID ?: "",
                        voiceLanguage = item.voiceLanguage ?: "",
                        availableInputs = availableInputs,
                        voiceAttempts = item.voiceAttempts
                    )
                    val answerList = ArrayList<QuestionAnswerEntity>()
                    val ansIterator = item.answers.iterator()
                    while (ansIterator.hasNext()) {
                        val ansItem = ansIterator.next()
                        // Each answer is linked to its question through entity.questionId;
                        // answerId is left null, and a missing answerID becomes index 0 and a
                        // missing correct flag becomes false.
                        answerList.add(
                            QuestionAnswerEntity(
                                answerId = null,
                                answerIndex = ansItem.answerID ?: 0,
                                questionId = entity.questionId,
                                answerText = ansItem.answerText ?: "",
                                correct = ansItem.correct ?: false
                            )
                        )
                    }
                    val mediaList = ArrayList<QuestionMediaEntity>()
                    val mediaIterator = item.questionMedia.withIndex().iterator()
                    while (mediaIterator.hasNext()) {
                        val (mIdx, mItem) = mediaIterator.next()
                        // Media order is the position within item.questionMedia, and this order is
                        // used later to sort the media views.
                        mediaList.add(
                            QuestionMediaEntity(
                                mediaId = mItem.questionMediaId ?: 0L,
                                mediaUrl = mItem.mediaUrl ?: "",
                                mediaType = mItem.mediaType,
                                questionId = entity.questionId,
                                order = mIdx,
                                totalClaps = mItem.totalClaps ?: 0
                            )
                        )
                    }
                    localList.add(QuestionLocal(entity, answerList, mediaList))
                }
                databaseSource.saveQuestions(localList)
            }

            // Fetches when countOnly is set, when nothing is cached, or when the cached question
            // has no answers; for example, countOnly false with three cached answers means no
            // fetch.
            public override fun shouldFetch(local: QuestionLocal?): Boolean =
                countOnly || local == null || local.answerList.isEmpty()

            // A background sync is only requested when a cached record exists to show in the
            // meantime.
            public override fun shouldFetchInBackground(local: QuestionLocal?): Boolean =
                syncInBackground && local != null
        }.asResult()

        // A Left result becomes a thrown Throwable that carries the failure in its message, so
        // callers get either a Question or an exception.
        val localResult: QuestionLocal = when (result) {
            is Either.Left -> throw Throwable(
                "Question error " + result.failure as DomainError
            )
            is Either.Right -> result.success
        }

        // Each earlier attempt is stored as '1' (correct), '0' (incorrect) or '-' (no result)
        val flags = ArrayList<AnswerResult>()
        // Characters other than the three codes are skipped, so "1x-0" yields CORRECT, NO_RESULT
        // and INCORRECT.
        for (code in localResult.question.previousResults) {
            when (code) {
                '-' -> flags.add(AnswerResult.NO_RESULT)
                '0' -> flags.add(AnswerResult.INCORRECT)
                '1' -> flags.add(AnswerResult.CORRECT)
            }
        }

        val questionId = localResult.question.questionId

        val answerEntities = localResult.answerList
        val answerModels = ArrayList<Answer>()
        val answerIterator = answerEntities.iterator()
        while (answerIterator.hasNext()) {
            val ae = answerIterator.next()
            answerModels.add(Answer(ae.answerText, ae.correct, ae.answerIndex))
        }

        val primaryText = localResult.question.questionText
        val media = localResult.mediaList
        val mediaViews = ArrayList<QuestionView>()

        // With no media at all, the question still gets a single text view that holds the question
        // text.
        if (media.isEmpty()) {
            mediaViews.add(QuestionView.QuestionTextView(primaryText))
        }

        // Media are sorted by their stored order before views are built, so the view list follows
        // server order.
        val sortedMedia = media.sortedBy { it.order }
        val mvIterator = sortedMedia.iterator()
        while (mvIterator.hasNext()) {
            val allowedItem = mvIterator.next()
            val mType: MediaType = try {
                // The stored type is upper-cased with Locale.ROOT so the result does not depend on
                // the device locale: "image" maps to IMAGE, while a name with no matching constant
                // throws and becomes UNSUPPORTED.
                MediaType.valueOf(allowedItem.mediaType.toUpperCase(Locale.ROOT))
            } catch (ex: Exception) {
                MediaType.UNSUPPORTED
            }
            val view: QuestionView = when (mType) {
                MediaType.IMAGE -> QuestionView.QuestionImageView(
                    allowedItem.mediaUrl, primaryText, allowedItem.mediaId
                )
                MediaType.TEXT -> QuestionView.QuestionTextView(primaryText)
                MediaType.VIDEO -> QuestionView.QuestionVideoView(
                    allowedItem.mediaUrl,
                    primaryText,
                    id = allowedItem.mediaId,
                    totalCount = allowedItem.totalClaps
                )
                // Unsupported media still add a text view, so every media row produces exactly one
                // view.
                MediaType.UNSUPPORTED -> QuestionView.QuestionTextView(primaryText)
            }
            mediaViews.add(view)
        }

        val hint: String = localResult.question.hint
        val immutableId: String = localResult.question.immutableId

        val availInputs = localResult.question.availableInputs
        // A null input list gives an empty method list. Otherwise TEXT maps to KEYBOARD, VOICE to
        // VOICE and anything else to CHOICE, with duplicates merged by the set.
        val inputMethods: List<InputMethod> = if (availInputs == null) {
            emptyList()
        } else {
            val methods = HashSet<InputMethod>()
            val aiIterator = availInputs.iterator()
            while (aiIterator.hasNext()) {
                val mapped = when (aiIterator.next()) {
                    InputType.TEXT -> InputMethod.KEYBOARD
                    InputType.VOICE -> InputMethod.VOICE
                    else -> InputMethod.CHOICE
                }
                methods.add(mapped)
            }
            methods.toList()
        }

        val voiceLanguage = localResult.question.voiceLanguage
        val voiceAttemptsVal = localResult.question.voiceAttempts
        // A dictation configuration exists only when voiceAttempts is present; a value of 3 gives
        // Diction(3).
        val dictionState: DictionState? = when {
            voiceAttemptsVal == null -> null
            else -> DictionState.Diction(voiceAttemptsVal.toInt())
        }

        return Question(
            previousResults = flags,
            questionId = questionId,
            questionSet = localResult.question.questionSet,
            hint = hint,
            answers = answerModels,
            questionText = primaryText,
            questionMedia = mediaViews,
            immutableID = immutableId,
            availableInputs = inputMethods,
            preferredLanguage = voiceLanguage,
            configuration = dictionState
        )
    }

    /**
     * A null question is ignored. Any exception from updateQuestionOrder is caught and dropped, so
     * this call never fails.
     */
    override suspend fun saveClapSummary(question: Question?) {
        if (question == null) return
        try {
            databaseSource.updateQuestionOrder(question.questionId)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Returns SUCCESS when the server accepts the batch, SAVED when the upload fails but the local
     * save works, and ERROR when both fail.
     */
    override suspend fun computeClapResult(answerData: UserAnswers): SaveResult {
        var outcome: SaveResult
        try {
            val tempSession = answerData.session
            val mapper = AnswerItemMapper()

            // The request is built with no answers first. The mapped answers are assigned next, so
            // a failure in the mapper also leads to the local save.
            val request = AnswerRequest(
                app = tempSession.app,
                appVersion = tempSession.appVersion,
                learnerId = tempSession.appVersionCode,
                questionAnswers = emptyList(),
                deviceOS = tempSession.deviceOS,
                appId = tempSession.appId,
                deviceModel = tempSession.deviceModel,
                appSessionId = tempSession.appSessionId,
                locale = tempSession.locale
            )
            request.questionAnswers = mapper.mapAll(answerData.answeredItems)
            networkSource.submitAnswer(request)
            outcome = SaveResult.SUCCESS
        } catch (ex: Exception) {
            // Any exception in the try block, including one from building the request, routes the
            // batch to local storage.
            outcome = try {
                databaseSource.saveOutput(answerData)
                SaveResult.SAVED
            } catch (inner: Exception) {
                SaveResult.ERROR
            }
        }
        return outcome
    }

    /**
     * Submits each mapped request in turn. If any submission throws, the exception propagates and
     * deleteOutput is not reached, so the saved batches remain.
     */
    override suspend fun computeClapTotal(overall: List<UserAnswers>): SaveResult {
        val requests = AnswerRequestMapper2().mapAll(overall)
        for (req in requests) {
            networkSource.submitAnswer(req)
        }
        // Clearing happens only after every request has been sent without an exception.
        databaseSource.deleteOutput()
        return SaveResult.SUCCESS
    }

    /**
     * Passes the clap straight to the network source and returns its response unchanged.
     */
    override suspend fun postClap(clap: ClapData): ClapResponse {
        return networkSource.sendClap(clap)
    }
}
