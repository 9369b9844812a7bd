package com.sellenia.edlock.component.quiz.welcome

import app.ui.binding.AbstractRoundedTextBinding
import app.ui.binding.QuizWelcomeBaseBinding

// QuizWelcomeFragment reads the welcome layout's views by their layout ids (quizTopic, dialogMenu,
// welcomeRoot, the include's quizTitle); the binding keeps them under these field names. dialogMenu
// is the menu button (the one that opens the quiz menu), where the menu tip points.
val QuizWelcomeBaseBinding.quizTopic get() = title
val QuizWelcomeBaseBinding.dialogMenu get() = secondaryButton
val QuizWelcomeBaseBinding.welcomeRoot get() = layoutRoot
val AbstractRoundedTextBinding.quizTitle get() = roundedText
