/*
 * Tests the privacy-consent screen and the policy page. Consent is read and written through
 * PrivacyConsentManager. Tests launch without consent and check what agree, disagree and the
 * full-policy link do. They also check that the policy URL from resources reaches both the browser
 * intent and the in-app WebView.
 */
package com.garbelix

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.children
import com.garbelix.utils.PrivacyConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so the string is read from the current test's Application.
     */
    private val policyUrl get() = app.getString(R.string.privacy_policy_url)

    @Test
    fun agreeStoresConsentAndLeadsThroughTheSplashToHome_andARestartSkipsConsent() {
        launchApp(consented = false).use {
            compose.onNodeWithText(app.getString(R.string.privacy_consent_agree)).performClick()
            compose.waitForText("精选剧目")
            // Consent is already stored by the time Home appears.
            assertTrue(PrivacyConsentManager(app).hasAccepted())
        }
        // consented = false only skips setting consent and does not clear it, so this relaunch
        // skips the consent screen.
        launchApp(consented = false).use {
            compose.onNodeWithText(app.getString(R.string.privacy_consent_title)).assertDoesNotExist()
            compose.waitForText("精选剧目")
        }
    }

    @Test
    fun disagreeFinishesTheActivityAndStoresNothing() {
        // isFinishing is checked inside onActivity right after the click, while the scenario still
        // holds the activity.
        launchApp(consented = false).onActivity { activity ->
            compose.onNodeWithText(app.getString(R.string.privacy_consent_disagree)).performClick()
            assertTrue(activity.isFinishing)
        }
        // No consent is stored, so the next launch asks again.
        assertFalse(PrivacyConsentManager(app).hasAccepted())
    }

    @Test
    fun openFullSendsAViewIntentForThePolicyUrl() {
        launchApp(consented = false).onActivity { activity ->
            compose.onNodeWithText(app.getString(R.string.privacy_consent_open_full)).performClick()
            // Robolectric records started activities instead of launching them;
            // nextStartedActivity returns the one the click sent.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(policyUrl, intent.dataString)
        }
    }

    @Test
    fun profileOpensThePolicyPageInAWebView_andBackReturns() {
        compose.launchToHome().use { scenario ->
            compose.openTab("我的")
            // The policy entry may lie below the visible part of the profile screen, so it is
            // scrolled to first.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("隐私政策"))
            compose.onNodeWithText("隐私政策").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val webView = activity.window.decorView.findWebView()!!
                // The shadow keeps the last URL passed to the WebView, which is what this checks.
                assertEquals(policyUrl, shadowOf(webView).lastLoadedUrl)
            }
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("访客编号")
        }
    }

    /**
     * Depth-first: the view itself if it is a WebView, else the first WebView under its children
     * in order, or null.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findWebView() }
}
