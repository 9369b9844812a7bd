package com.sellenia.edlock.component.quiz.unlock

import app.ui.binding.AbstractLockPatternBinding

// QuizUnlockFragment and UnlockSettingsClickListener read fragment_protection's views by these
// names; the binding keeps them as the hint text (opens the reset), the app bar, the title icon
// (id unlockTitle) and the subtitle (id unlockQuizTip).
val AbstractLockPatternBinding.unlockResetPatterns get() = hintText
val AbstractLockPatternBinding.toolbarLayout get() = appBar
val AbstractLockPatternBinding.unlockTitle get() = helpIcon
val AbstractLockPatternBinding.unlockQuizTip get() = subtitleText
