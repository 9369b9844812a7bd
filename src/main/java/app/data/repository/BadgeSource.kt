package app.data.repository

import app.model.entity.StudyMessage

/**
 * Retrieves messages presented to the user.
 */
interface BadgeSource {
    /** Returns the currently available messages. */
    suspend fun getBadges(): List<StudyMessage>
}
