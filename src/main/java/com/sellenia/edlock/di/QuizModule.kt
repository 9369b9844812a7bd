/*
 * Koin module for the quiz: shared question, answer, tip and upload sources plus the quiz view
 * models, and a separate one-entry module for the camera answer view model.
 */
package com.sellenia.edlock.di

import app.data.manager.TipManager
import app.data.manager.TipManagerImpl
import app.data.repository.ClapSource
import app.data.repository.ExerciseSource
import app.data.repository.FileUploadSource
import app.data.repository.impl.IQuestionRepository
import app.data.repository2.ITipRepository
import app.data.repository2.VideoUploadRepository
import app.feature.check.BooleanCheck
import app.network.api.ApiFactory
import app.network.api.ServerConfig
import app.network.api2.BatchApi
import app.question.network.QuestionDatabase
import app.quiz.QuizViewModel
import app.quiz.question.TopicQuizQuestionViewModel
import question.source.QuestionSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// PlayerSource, UserApiSource, PromoCodeSource, SupportSource, the DAOs, RemoteQuestionApi and the
// settings stores come from the other modules.
val quizModule = module {
    // In the repository test, its five resolved parameters are the question, answer, question
    // media, answer session and answered item DAOs of AppDatabase.
    single<QuestionSource> { QuestionDatabase(get(), get(), get(), get(), get()) }
    single<ClapSource> { IQuestionRepository(get(), get()) }
    single<ExerciseSource> { ITipRepository(get(), get()) }
    // The upload API is created once, when this single is first requested, with an upload server
    // config over the resolved BooleanCheck. The explicit type argument fixes which binding get()
    // looks up.
    single<FileUploadSource> { VideoUploadRepository(ApiFactory.create(BatchApi::class.java, ServerConfig.UploadConfig(get<BooleanCheck>()))) }
    single<TipManager> { TipManagerImpl() }

    viewModel { TopicQuizQuestionViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { app.ui.practice.PracticeQuestionFragment(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { QuizViewModel(get(), get(), get(), get(), get(), get()) }
}

// The camera answer: the permission dialog and the question screen share this one.
val quizCameraModule = module {
    viewModel { app.camera.RecordingViewModel() }
}
