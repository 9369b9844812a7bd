package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
internal suspend fun BaseQuizQuestionViewModel.fetchTopic(topicId: Int) {
    val token = authRepository.getSessionToken()
    val topicResponse = authRepository.getTopicDetails(topicId, token)
    // The title changes only when topic, a media item and its URL are all non-null.
    topicResponse.data?.topic?.apply {
        // Show the URL of a randomly picked media item of the topic
        if (topicMedia.isNotEmpty())
            // random() throws on an empty list, hence the check above.
            topicMedia.random()
                .mediaUrl?.apply {
                    titleLiveData.value = this
                }
    }
    // Details are applied even when no title was set.
    applyTopicDetails(topicResponse)
}
