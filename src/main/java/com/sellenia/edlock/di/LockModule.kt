package com.sellenia.edlock.di

import org.koin.dsl.module

val lockModule = module {
}
