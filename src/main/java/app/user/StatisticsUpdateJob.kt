/*
 * Requests the lesson score with the session token and player id, and discards the result.
 */
package app.user

internal suspend fun UserViewModel.runStatisticsUpdate(userId: String) {
    playerRepository.getLessonScore(userId, userRepository.getSessionToken(), playerRepository.getPlayerId())
}
