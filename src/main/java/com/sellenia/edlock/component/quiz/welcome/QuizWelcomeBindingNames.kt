package com.sellenia.edlock.component.quiz.welcome

import app.ui.binding.AbstractRoundedTextBinding
import app.ui.binding.QuizWelcomeBaseBinding

// QuizWelcomeFragment reads the welcome layout's views by their layout ids (quizTopic, dialogMenu,
// welcomeRoot, the include's quizTitle); the binding keeps them under these field names.
val QuizWelcomeBaseBinding.quizTopic get() = title
val QuizWelcomeBaseBinding.dialogMenu get() = fab
val QuizWelcomeBaseBinding.welcomeRoot get() = layoutRoot
val AbstractRoundedTextBinding.quizTitle get() = roundedText
