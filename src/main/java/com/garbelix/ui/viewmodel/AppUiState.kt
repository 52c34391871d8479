/*
 * Holds one immutable snapshot of the screen state. The defaults describe the moment before
 * loading, with isLoading true and every list empty.
 */
package com.garbelix.ui.viewmodel

import com.garbelix.model.ContentItem

data class AppUiState(
    val isLoading: Boolean = true,
    val allItems: List<ContentItem> = emptyList(),
    val featuredItems: List<ContentItem> = emptyList(),
    val searchResults: List<ContentItem> = emptyList(),
    val recentItems: List<ContentItem> = emptyList(),
    val visitorId: String = ""
)
