@file:JvmName("VisitorIdManagerKt")

package com.garbelix.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The delegate must stay a single top-level property; DataStore allows one active instance per
 * file name.
 */
internal val Context.visitorDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "visitor_identity"
)
