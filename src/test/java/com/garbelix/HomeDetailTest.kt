/*
 * Tests Home, the detail screen and the LocalContentRepository data behind them. works is loaded
 * once per test instance and serves as the expected data: UI tests look for its titles and fields
 * on screen, and data tests check the featured list, repeated loading and lookup by id against it.
 * One test hosts the detail route in its own NavHost so it can be opened with an id no work has.
 */
package com.garbelix

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.garbelix.model.ContentItem
import com.garbelix.navigation.AppRoute
import com.garbelix.navigation.DetailRouteContent
import com.garbelix.repository.LocalContentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository = LocalContentRepository(app)
    /**
     * runBlocking because loadContentItems suspends; the same repository is later loaded again to
     * compare results.
     */
    private val works = runBlocking { repository.loadContentItems() }

    @Test
    fun homeShowsTheFirstTwoWorks_aCardOpensItsDetail_andBackReturns() {
        compose.launchToHome().use {
            compose.onNodeWithText(works[0].title).assertIsDisplayed()
            // Home shows only the first two works, so the third title is absent.
            compose.onNodeWithText(works[2].title).assertDoesNotExist()
            val work = works[1]
            // performScrollTo first, since the second card may lie outside the visible area.
            compose.onNodeWithText(work.title).performScrollTo().performClick()
            // The author line marks that the detail screen has loaded this work.
            compose.waitForText("作者：${work.author}")
            compose.onNodeWithText(work.content).assertExists()
            // Scrolls until the analysis text is reached, which fails if it is never rendered,
            // then back to the top.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(work.analysis)).performScrollToIndex(0)
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("精选剧目")
        }
    }

    @Test
    fun theDetailRouteWithAnUnknownIdShowsNotFound_andItsBackButtonWorks() {
        // setContent replaces what the activity shows with a small NavHost whose start screen is a
        // plain 起点 text.
        launchApp(consented = false).onActivity { activity ->
            activity.setContent {
                val navController = rememberNavController()
                val appViewModel: com.garbelix.ui.viewmodel.AppViewModel = viewModel()
                NavHost(navController, startDestination = "start") {
                    composable("start") { Text("起点") }
                    // DetailRouteContent returns the route's body; calling it with this scope and
                    // the back-stack entry renders the detail route as the app would.
                    composable(AppRoute.Detail.route) { entry -> DetailRouteContent(appViewModel, navController)(this, entry) }
                }
                // Navigating after composition leaves start below detail on the back stack, so
                // back returns to 起点.
                LaunchedEffect(Unit) { navController.navigate(AppRoute.Detail.createRoute("no-such-work")) }
            }
        }
        compose.waitForText("内容不存在")
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForText("起点")
    }

    @Test
    fun theDataHoldsEveryWorkWithItsImage_andFeaturedAreTheFirstTwo() {
        // A change to the number of works in the data means changing this count.
        assertEquals(18, works.size)
        // getIdentifier returns 0 for a missing drawable, so each imageLocal must name an existing
        // drawable; the name is the failure message.
        works.forEach { assertNotEquals(it.imageLocal, 0, app.resources.getIdentifier(it.imageLocal, "drawable", app.packageName)) }
        assertEquals(works.take(2), repository.getFeaturedItems(works))
        // assertSame, not assertEquals: a second load must return the very same list object.
        assertSame(works, runBlocking { repository.loadContentItems() })
    }

    @Test
    fun findByIdTakesTheFirstMatchAndIsNullForAnUnknownId() {
        // The twin shares works[0]'s id but comes after it, so findById must return the original,
        // earlier instance.
        val twin = works[0].copy(title = "同 id 的另一条")
        assertSame(works[0], repository.findById(works + twin, works[0].id))
        assertNull(repository.findById(works, "no-such-work"))
    }
}
