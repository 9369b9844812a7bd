/*
 * Serializable record of one course media item: its URL, thumbnail, counts, lock flag, course and
 * topic ids, and a nested ContentProvider credit.
 */
package com.sellenia.edlock.data.model.sources.network.media

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding still succeeds when a key is absent or the provider
 * object is missing.
 */
@Serializable
data class MediaCourse(
    val mediaUrl: String? = null,
    val displayName: String? = null,
    val courseMediaId: Int? = null,
    val description: String? = null,
    val mediaType: String? = null,
    val linkedTopicId: Int? = null,
    val totalClaps: Int? = null,
    val totalViews: Int? = null,
    val locked: Boolean? = null,
    val courseId: Int? = null,
    val mediaThumbnailUrl: String? = null,
    val contentProvider: ContentProvider? = null,
    val durationSeconds: Long? = null
)
