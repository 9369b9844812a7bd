package com.sellenia.edlock.component.practice

import app.ui.binding.QuizSettingsBaseBinding

// PracticeWelcomeFragment reads fragment_practice_welcome's views by these names; the binding keeps
// the topic line (id frequencyTopic) as titleText and the two hint labels as the slider labels.
val QuizSettingsBaseBinding.frequencyTopic get() = titleText
val QuizSettingsBaseBinding.quizDelayHint get() = leftSliderLabel
val QuizSettingsBaseBinding.quizFrequencyHint get() = rightSliderLabel
