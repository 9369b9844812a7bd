package com.sellenia.edlock.component.quiz.question

import app.prefs.SettingsStore
import app.utils.AppDaoHolder

/** The settings QuizQuestionFragment reads the goal from. */
internal val AppDaoHolder.Companion.settings: SettingsStore get() = getDao()

/** Today's target of correct answers: the value the lock service compares countCorrectAnswered with. */
internal val SettingsStore.goal: Long get() = answer
