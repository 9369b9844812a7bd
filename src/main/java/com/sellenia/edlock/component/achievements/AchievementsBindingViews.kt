/*
 * Read-only extension properties that give ActivityMainBinding's fields the names the achievements
 * screen reads; each getter reads its field again on every access, so nothing is cached.
 */
package com.sellenia.edlock.component.achievements

import app.ui.binding.ActivityMainBinding

// fragment_achievements' views under the names AchievementsFragment reads (its binding keeps them as mX fields)
internal val ActivityMainBinding.achievementsLayout get() = mContentLayout
internal val ActivityMainBinding.achievementsProgressContainer get() = mErrorLayout
internal val ActivityMainBinding.recyclerView get() = mRecyclerView
internal val ActivityMainBinding.progressBar get() = mProgressView
internal val ActivityMainBinding.quizMasteredTopicCount get() = mStatusView
internal val ActivityMainBinding.quizCorrectAnswered get() = mCountView
internal val ActivityMainBinding.quizExperience get() = mDescriptionView
internal val ActivityMainBinding.profileAvatar get() = mToolbarImage
internal val ActivityMainBinding.profileName get() = mErrorTitleView
