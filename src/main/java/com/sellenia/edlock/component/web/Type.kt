/*
 * Page kinds that WebFragment's navigation arguments use to choose which page to load.
 */
package com.sellenia.edlock.component.web

enum class Type {
    PRIVACY,
    TERMS,
    URL,
    CREDITS,
}
