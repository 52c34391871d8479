/*
 * Provides a persistent visitor identifier kept in a Preferences DataStore. getOrCreateVisitorId
 * reads the stored value and, only when it is missing, builds one from the clock and a random
 * number and saves it.
 */
package com.garbelix.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlin.random.Random

internal val Context.visitorDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "visitor_identity"
)

class VisitorIdManager(
    private val context: Context
) {
    suspend fun getOrCreateVisitorId(): String {
        val currentVisitorId = context.visitorDataStore.data
            .first()[VISITOR_ID_KEY]

        // A blank stored value counts as missing and is replaced.
        if (!currentVisitorId.isNullOrBlank()) {
            return currentVisitorId
        }

        val generatedVisitorId = createVisitorId()

        context.visitorDataStore.edit { preferences ->
            preferences[VISITOR_ID_KEY] = generatedVisitorId
        }

        return generatedVisitorId
    }

    private fun createVisitorId(): String {
        val firstPart = System.currentTimeMillis().toString()
        // The upper bound of nextInt is exclusive, so this part is always six digits.
        val secondPart = Random.nextInt(100000, 999999).toString()

        val combined = "$firstPart$secondPart"

        // Take up to 12 characters starting a quarter of the way in
        val startIndex = combined.length / 4
        // With a 13-digit millisecond time, combined has 19 characters, so startIndex is 4 and the
        // result is the 12 characters at indices 4 through 15.
        val endIndex = minOf(startIndex + 12, combined.length)

        return combined.substring(startIndex, endIndex)
    }

    companion object {
        val VISITOR_ID_KEY = stringPreferencesKey("visitor_id")
    }
}
