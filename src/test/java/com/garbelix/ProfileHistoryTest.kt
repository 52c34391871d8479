/*
 * Tests the profile's recent-history list and the visitor id, both through the UI and directly
 * through RecentHistoryManager and VisitorIdManager. The tall h1200dp screen keeps whole lists
 * visible, so display and on-screen order checks need no scrolling. History is filled by opening
 * works from search results, going to detail and back for each.
 */
package com.garbelix

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelix.utils.RecentHistoryManager
import com.garbelix.utils.VisitorIdManager
import com.garbelix.utils.visitorDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProfileHistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openWork(title: String) {
        compose.onNodeWithText(title).performClick()
        // 分类： is matched as a substring because the category follows it. Waiting for it means the
        // detail screen is up before going back.
        compose.waitForText("分类：", substring = true)
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForIdle()
    }

    private fun ComposeTestRule.assertListedInOrder(titles: List<String>) {
        // Takes each title's top edge in root coordinates. The titles are in order only if those
        // tops already ascend, e.g. [100, 180, 260].
        val tops = titles.map { onNodeWithText(it).assertIsDisplayed().fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun profileListsTheFiveNewestWorksWithoutRepeats_andHistoryOpensThem() {
        compose.launchToHome().use {
            compose.openTab("我的")
            compose.onNodeWithText("暂无浏览记录").assertIsDisplayed()
            compose.search("威尔第")
            listOf("茶花女", "阿依达", "弄臣", "奥赛罗").forEach(::openWork)
            compose.search("莫扎特")
            // 魔笛 twice: the second visit moves it to the front instead of adding a repeat.
            listOf("魔笛", "费加罗的婚礼", "魔笛").forEach(::openWork)

            // Seven visits cover six distinct works. 茶花女, the oldest, falls past the limit of
            // five.
            val newestFirst = listOf("魔笛", "费加罗的婚礼", "奥赛罗", "弄臣", "阿依达")
            compose.openTab("我的")
            compose.assertListedInOrder(newestFirst)
            compose.onNodeWithText("茶花女").assertDoesNotExist()

            // 全部 opens the full history screen, headed 最近 5 条, whose order must match the
            // profile's.
            compose.onNodeWithText("全部").performClick()
            compose.waitForText("最近 5 条")
            compose.assertListedInOrder(newestFirst)
            compose.onNodeWithText("弄臣").performClick()
            compose.waitForText("作者：威尔第")
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("最近 5 条")
            // The first back leaves detail for the history screen; this one returns to the
            // profile.
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("访客编号")
        }
    }

    @Test
    fun theVisitorIdIsTwelveDigitsAndStaysAfterARestart() {
        val twelveDigits = Regex("\\d{12}")
        // Matches a node whose text holds a string of exactly twelve digits, since matches needs
        // the whole string to fit.
        val idNode = SemanticsMatcher("a 12-digit text") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(twelveDigits) } == true
        }
        val shownId = {
            compose.openTab("我的")
            compose.waitUntil(10_000) { compose.onAllNodes(idNode).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(idNode).fetchSemanticsNode().config[SemanticsProperties.Text].first().text
        }
        // Two separate launches: the id shown first must show again, so it persists across
        // launches.
        val first = compose.launchToHome().use { shownId() }
        assertEquals(first, compose.launchToHome().use { shownId() })
    }

    @Test
    fun recentHistoryIsNewestFirstWithoutRepeatsAndKeepsFive() {
        val history = RecentHistoryManager(app)
        // Re-recording a moves it to the front without a repeat, giving a, b.
        listOf("a", "b", "a").forEach(history::recordViewedContent)
        assertEquals(listOf("a", "b"), history.getRecentIds())
        listOf("c", "d", "e", "f", "g").forEach(history::recordViewedContent)
        // After c through g, only the five newest remain, newest first; a and b drop off.
        assertEquals(listOf("g", "f", "e", "d", "c"), history.getRecentIds())
    }

    @Test
    fun aBlankStoredVisitorIdIsReplacedByANewOne() = runBlocking {
        val manager = VisitorIdManager(app)
        // A single space is written straight into the store under the manager's key.
        // getOrCreateVisitorId must replace it with a twelve-digit id, and the second call
        // returning that same id shows it was kept.
        app.visitorDataStore.edit { it[VisitorIdManager.VISITOR_ID_KEY] = " " }
        val id = manager.getOrCreateVisitorId()
        assertTrue(id, id.matches(Regex("\\d{12}")))
        assertEquals(id, manager.getOrCreateVisitorId())
    }
}
