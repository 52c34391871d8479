/*
 * Tests search on the Search tab and LocalContentRepository.searchContent. The UI test drives the
 * search field through the search helper and checks which titles the results list, and that
 * results survive a trip to detail. The data test checks which ContentItem fields a keyword can
 * match.
 */
package com.garbelix

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.garbelix.model.ContentItem
import com.garbelix.repository.LocalContentRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The titles a search for 威尔第 should list; reused to check they appear and disappear.
     */
    private val verdiWorks = listOf("茶花女", "阿依达", "弄臣", "奥赛罗")

    @Test
    fun anAuthorListsTheirWorks_typingAloneKeepsTheResults_blankListsNone_andAResultOpensItsDetail() {
        compose.launchToHome().use {
            compose.search("威尔第")
            verdiWorks.forEach { compose.onNodeWithText(it).assertIsDisplayed() }
            // 图兰朵 is on Home, so its absence shows that only the search results are shown.
            compose.onNodeWithText("图兰朵").assertDoesNotExist()

            // Changing the text without the keyboard's search action does not search again, so the
            // old results stay.
            compose.onNode(hasSetTextAction()).performTextReplacement("普契尼")
            compose.onNodeWithText("弄臣").assertIsDisplayed()
            compose.onNodeWithText("图兰朵").assertDoesNotExist()

            // A keyword of spaces lists nothing and shows 暂无搜索结果.
            compose.search("  ")
            compose.onNodeWithText("暂无搜索结果").assertIsDisplayed()
            verdiWorks.forEach { compose.onNodeWithText(it).assertDoesNotExist() }

            compose.search("威尔第")
            compose.onNodeWithText("弄臣").performClick()
            compose.waitForText("作者：威尔第")
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("剧目搜索")
            // Returning from detail keeps the earlier results on the Search tab.
            verdiWorks.forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        }
    }

    @Test
    fun searchMatchesEachSearchedFieldIgnoringCaseAndTrimmed_butNotTheAnalysisNorABlankKeyword() {
        // Each field holds its own name capitalized, so each keyword matches only one field.
        val work = ContentItem(
            id = "w", title = "Title", category = "Category", author = "Author", source = "Source",
            summary = "Summary", content = "Content", analysis = "Analysis"
        )
        val repository = LocalContentRepository(app)
        for (field in listOf("title", "category", "author", "source", "summary", "content")) {
            // The keyword is the field name upper-cased and padded, e.g. "  TITLE " must match
            // "Title"; the field name is the failure message.
            assertEquals(field, listOf(work), repository.searchContent(listOf(work), "  ${field.uppercase()} "))
        }
        // "analysis" would match the analysis field ignoring case, so an empty result shows that
        // field is not searched.
        assertEquals(emptyList<ContentItem>(), repository.searchContent(listOf(work), "analysis"))
        assertEquals(emptyList<ContentItem>(), repository.searchContent(listOf(work), "   "))
    }
}
