/*
 * Loads the bundled content.json asset into ContentItem objects and searches or looks up items in
 * that list. loadContentItems reads and parses the asset on the IO dispatcher, then stores the
 * result in cachedItems so later calls skip the file. The featured, lookup and search methods take
 * the list as a parameter instead of reading the cache, so callers load first and pass the result
 * in.
 */
package com.garbelix.repository

import android.content.Context
import com.garbelix.model.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class LocalContentRepository(
    private val context: Context,
) {
    /**
     * Stays null until a load succeeds; a failed read or parse never assigns it, so the next call
     * tries again.
     */
    private var cachedItems: List<ContentItem>? = null

    suspend fun loadContentItems(): List<ContentItem> = withContext(Dispatchers.IO) {
        cachedItems ?: context.assets.open(CONTENT_FILE_NAME).bufferedReader().use { reader ->
            parseContentJson(reader.readText()).also {
                cachedItems = it
            }
        }
    }

    /**
     * Returns the first two items in list order, or the whole list if it holds fewer than two.
     */
    fun getFeaturedItems(items: List<ContentItem>): List<ContentItem> = items.take(2)

    fun findById(items: List<ContentItem>, contentId: String): ContentItem? {
        return items.firstOrNull { it.id == contentId }
    }

    fun searchContent(items: List<ContentItem>, keyword: String): List<ContentItem> {
        // A blank or whitespace-only keyword matches nothing rather than everything.
        if (keyword.isBlank()) return emptyList()
        val trimmed = keyword.trim()

        // Case-insensitive substring match on six fields, with analysis and image fields excluded;
        // for example " news " is trimmed to "news" and matches category "News".
        return items.filter { item ->
            item.title.contains(trimmed, ignoreCase = true) ||
                item.category.contains(trimmed, ignoreCase = true) ||
                item.author.contains(trimmed, ignoreCase = true) ||
                item.source.contains(trimmed, ignoreCase = true) ||
                item.summary.contains(trimmed, ignoreCase = true) ||
                item.content.contains(trimmed, ignoreCase = true)
        }
    }

    private fun parseContentJson(jsonText: String): List<ContentItem> {
        val jsonArray = JSONArray(jsonText)

        return buildList {
            for (index in 0 until jsonArray.length()) {
                // getString throws when a required key is missing, which fails the whole load,
                // while the two image keys fall back to an empty string.
                val itemObject = jsonArray.getJSONObject(index)
                add(
                    ContentItem(
                        id = itemObject.getString(KEY_ID),
                        title = itemObject.getString(KEY_TITLE),
                        category = itemObject.getString(KEY_CATEGORY),
                        author = itemObject.getString(KEY_AUTHOR),
                        source = itemObject.getString(KEY_SOURCE),
                        summary = itemObject.getString(KEY_SUMMARY),
                        content = itemObject.getString(KEY_CONTENT),
                        analysis = itemObject.getString(KEY_ANALYSIS),
                        imageUrl = itemObject.optString(KEY_IMAGE_URL, ""),
                        imageLocal = itemObject.optString(KEY_IMAGE_LOCAL, ""),
                    )
                )
            }
        }
    }

    private companion object {
        const val CONTENT_FILE_NAME = "content.json"
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"
        const val KEY_CATEGORY = "category"
        const val KEY_AUTHOR = "author"
        const val KEY_SOURCE = "source"
        const val KEY_SUMMARY = "summary"
        const val KEY_CONTENT = "content"
        const val KEY_ANALYSIS = "analysis"
        const val KEY_IMAGE_URL = "imageUrl"
        const val KEY_IMAGE_LOCAL = "imageLocal"
    }
}
