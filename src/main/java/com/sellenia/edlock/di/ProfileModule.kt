package com.sellenia.edlock.di

import org.koin.dsl.module

val profileModule = module {
}
