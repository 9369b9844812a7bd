package com.sellenia.edlock.di

import org.koin.dsl.module

val quizModule = module {
}
