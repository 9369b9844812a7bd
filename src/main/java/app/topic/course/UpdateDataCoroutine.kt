/*
 * Refreshes the course screen by fetching credits, then the session token and courses for the
 * current topic, publishing the course at the current lesson index, and only then posting credits
 * and topics to the LiveData.
 */
package app.topic.course

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateDataCoroutine(viewModel: TopicCourseViewModel) {
  val credits = viewModel.fetchCredits()
  val topicId = viewModel.topicIndex
  val userSessionToken: String = viewModel.courseRepository.getSessionToken()
  val course = viewModel.fetchCourses(topicId, userSessionToken)
  viewModel.publishCourse(course, viewModel.lessonIndex)

  viewModel.creditsLiveData.postValue(credits.remainingCredits)
  viewModel.eventLiveData.postValue(Pair(course.topics, credits))
}
