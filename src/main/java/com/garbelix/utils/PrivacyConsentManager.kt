/*
 * Keeps a one-time privacy consent flag in private shared preferences; it reads false until
 * setAccepted writes true, and nothing here resets it.
 */
package com.garbelix.utils

import android.content.Context
import android.content.SharedPreferences

class PrivacyConsentManager(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun hasAccepted(): Boolean = prefs.getBoolean(KEY_ACCEPTED, false)

    fun setAccepted() {
        // apply updates the in-memory value at once and writes to disk later.
        prefs.edit().putBoolean(KEY_ACCEPTED, true).apply()
    }

    private companion object {
        const val PREF_NAME = "app_legal"
        const val KEY_ACCEPTED: String = "privacy_consent_accepted"
    }
}
