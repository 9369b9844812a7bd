/*
 * Observer that stores each emitted topic position on the fragment and, if the dialog's selected
 * topic is locked, binds its credits with that position.
 */
package app.video.viewmodel

import androidx.lifecycle.Observer
import com.sellenia.edlock.component.video.VideoFragment
import com.sellenia.edlock.data.model.sources.network.topic.course.TopicStatus
import app.ui.flow.OnboardingState

class VideoLockObserver(private val fragment: VideoFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.topicPosition = value
        fragment.getTopicDialog()?.let { dialog ->
            dialog.selectedTopic?.takeIf { it.status == TopicStatus.LOCKED }
                ?.let { dialog.bindCredits(it, value, OnboardingState.DEFAULT) }
        }
    }
}
