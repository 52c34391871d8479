/*
 * Immutable record of one content entry; both image fields default to empty when no image is
 * supplied.
 */
package com.garbelix.model

data class ContentItem(
    val id: String,
    val title: String,
    val category: String,
    val author: String,
    val source: String,
    val summary: String,
    val content: String,
    val analysis: String,
    val imageUrl: String = "",
    val imageLocal: String = ""
)
