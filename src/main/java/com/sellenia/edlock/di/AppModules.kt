package com.sellenia.edlock.di

/**
 * The Koin modules App starts with: every type the app injects, one module per area.
 */
val appModules = listOf(dataModule, startModule, onboardingModule, learningModule, videoModule, profileModule, lockModule, quizModule, quizCameraModule, pushModule)
