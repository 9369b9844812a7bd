package app.gift.ui

internal suspend fun GiftViewModel.fetchPlayerStatistics() {
    val token = userRepository.getSessionToken()
    val playerId = playerRepository.getPlayerId()

    val statistics = playerRepository.getStatistics(token, playerId)

    // Stays true when the statistics carry no best streak.
    this@fetchPlayerStatistics.shouldRefresh = true

    // Gifts are only reloaded while the best streak is shorter than five days
    statistics.data?.streaks?.best?.streakLength?.let { streakLength ->
        this@fetchPlayerStatistics.shouldRefresh = streakLength.toInt() < 5
    }

    // For example, a best streak of 4 reloads gifts and 5 skips them; when reloading, getFilters
    // receives true.
    if (this@fetchPlayerStatistics.shouldRefresh) {
        launchInScope {
            this@fetchPlayerStatistics.loadGifts()
        }
    }
}
