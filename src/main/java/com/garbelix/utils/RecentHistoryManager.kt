package com.garbelix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Maintains a list of the most recently viewed content IDs, newest first.
 */
class RecentHistoryManager(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Fetches the list of recently viewed content IDs.
     * Returns an empty list if no history exists.
     */
    fun getRecentIds(): List<String> {
        val idsString = preferences.getString(KEY_RECENT_IDS, null)
        // Trimming and dropping blanks means a stored empty string or stray commas yield an empty
        // list.
        return idsString?.split(SEPARATOR)?.map { it.trim() }?.filter { it.isNotBlank() } ?: emptyList()
    }

    /**
     * Adds a new content ID to the top of the history list.
     * If the ID already exists in the list, it is moved to the top.
     * Enforces the maximum history size by dropping the oldest (bottom) entries.
     */
    fun recordViewedContent(contentId: String) {
        // Remove the ID if it already exists so it moves cleanly to the front of the list
        val currentIds = getRecentIds().filter { it != contentId }.toMutableList()

        // Insert at index 0 (most recent)
        currentIds.add(0, contentId)

        // Maintain bounded list strictly
        val boundedList = currentIds.take(MAX_HISTORY_COUNT)

        // IDs containing a comma would be split into separate entries on the next read.
        preferences.edit()
            .putString(KEY_RECENT_IDS, boundedList.joinToString(SEPARATOR))
            .apply()
    }

    private companion object {
        const val PREFERENCE_NAME = "recent_history"
        const val KEY_RECENT_IDS = "recent_ids"
        /**
         * Older entries beyond five are dropped on every write, e.g. a sixth distinct view evicts
         * the oldest.
         */
        const val MAX_HISTORY_COUNT = 5
        const val SEPARATOR = ","
    }
}
