package com.sellenia.edlock.component.sign.topic

import app.auth.repository.AuthStateStore
import app.auth.sign.CredentialField
import app.auth.state.AuthState
import app.prefs.AppSettings
import app.signup.model.SignUpViewModel
import app.signup.topic.SignUpTopicSelectViewModel
import app.ui.flow.ResultStatus
import app.topic.dialog.TopicDialog
import app.ui.flow.OnboardingState
import app.user.UserViewModel
import course.data.CourseTopicData
import topic.course.adapter.CourseItemAdapter

// The names the sign-up topic picker uses for the members of its view models and settings.

internal fun AuthStateStore.saveAuthState(authState: AuthState) {
    state = authState
}

/** The signed-in user's id, blank before any sign-in. */
internal fun AppSettings.userToken() = userId

/** The picker asks for no name: a new player gets the guest name. */
internal val SignUpViewModel.playerName get() = guestName

/** The second PlayerRequest value the new player is created with. */
internal var SignUpViewModel.playerGrade
    get() = nameLimit
    set(value) { nameLimit = value }

/** The name createPlayer takes once the account exists. */
internal var SignUpViewModel.requestName
    get() = pendingName
    set(value) { pendingName = value }

internal fun SignUpViewModel.isFieldValid(status: ResultStatus, field: CredentialField) = postResult(status, field)

internal fun UserViewModel.loadPlayer() = fetchCurrentPlayerDataFromNetwork()

internal val UserViewModel.courseLiveData get() = playerLiveData

/** Fires once the chosen topic is stored on the player. */
internal val UserViewModel.refreshEvent get() = playerUpdated

internal fun SignUpTopicSelectViewModel.selectContainer(containerId: Int, lessonId: Int) {
    topicIndex = containerId
    lessonIndex = lessonId
}

internal fun SignUpTopicSelectViewModel.loadTopics() = fetchCourse(topicIndex, lessonIndex)

/** The authorized player's questions are cached; refreshEvent then tells the picker to move on. */
internal fun SignUpTopicSelectViewModel.setAuthorized(authorized: Boolean) = startCacheData(authorized)

/** The shimmer stands in for the rows while the list is still empty. */
internal fun CourseItemAdapter.shimmerItem() = items.isEmpty()

internal fun TopicDialog.bindTopic(course: CourseTopicData, index: Int, state: OnboardingState) = bindTopic(course, index, state)
