package com.garbelix

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garbelix.utils.PrivacyConsentManager

internal val app: Application get() = ApplicationProvider.getApplicationContext()

/** Starts MainActivity as Android would; with [consented], as on a launch after consent was given. */
internal fun launchApp(consented: Boolean = true): ActivityScenario<MainActivity> {
    // Each test has a new Application, but the lifecycle library's shared AndroidViewModelFactory
    // keeps the first one, and with it the first test's preferences: drop it.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
    if (consented) PrivacyConsentManager(app).setAccepted()
    return ActivityScenario.launch(MainActivity::class.java)
}

internal fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
}

/** Launches with consent given and waits past the splash until Home shows its featured works. */
internal fun ComposeTestRule.launchToHome(): ActivityScenario<MainActivity> =
    launchApp().also { waitForText("图兰朵") }

internal fun ComposeTestRule.openTab(label: String) {
    onNode(hasText(label) and isSelectable()).performClick()
    waitForIdle()
}

/** Types the keyword on the Search tab and submits it with the keyboard's search action. */
internal fun ComposeTestRule.search(keyword: String) {
    openTab("搜索")
    onNode(hasSetTextAction()).performTextReplacement(keyword)
    onNode(hasSetTextAction()).performImeAction()
    waitForIdle()
}
