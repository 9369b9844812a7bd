/*
 * Caches questions through the view model's device repository, using the selected locale's
 * language.
 */
package app.main

import app.locale.LocaleManager

class CacheDataCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        with(viewModel) { deviceRepository.cacheQuestions(false, LocaleManager.getSelected().language) }
    }
}
