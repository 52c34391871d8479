/*
 * Robolectric UI tests of what a launch shows. Without consent, the privacy-consent screen appears
 * and Home does not. With consent, a splash gives way to Home, and a bar of three tabs switches
 * screens. Each test starts MainActivity through launchApp and closes it with use, and the empty
 * compose rule reads whichever activity is running.
 */
package com.garbelix

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun freshInstallShowsPrivacyConsent() {
        launchApp(consented = false).use {
            compose.onNodeWithText(app.getString(R.string.privacy_consent_title)).assertIsDisplayed()
            compose.onNodeWithText("首页").assertDoesNotExist()
        }
    }

    @Test
    fun splashGivesWayToHomeAndTheBarSwitchesTabs() {
        launchApp().use {
            // A frozen clock holds the splash so the app-name check runs before it can give way;
            // turning autoAdvance back on lets it proceed.
            compose.mainClock.autoAdvance = false
            compose.onNodeWithText(app.getString(R.string.app_name)).assertIsDisplayed()
            compose.onNodeWithText("首页").assertDoesNotExist()
            compose.mainClock.autoAdvance = true
            compose.waitForText("精选剧目")
            compose.onNodeWithText(app.getString(R.string.app_name)).assertDoesNotExist()
            // Each pair is a tab label and a text only that tab's screen shows. Ending on 首页 also
            // checks the return to the first tab.
            for ((tab, shows) in listOf("搜索" to "剧目搜索", "我的" to "访客编号", "首页" to "精选剧目")) {
                compose.openTab(tab)
                compose.onNodeWithText(shows).assertIsDisplayed()
                for (other in listOf("首页", "搜索", "我的")) {
                    // isSelectable limits the match to the bar item, whose selected state the
                    // assertions read.
                    val item = compose.onNode(hasText(other) and isSelectable())
                    // After each switch only the tapped tab is selected and the other two are not.
                    if (other == tab) item.assertIsSelected() else item.assertIsNotSelected()
                }
            }
        }
    }
}
