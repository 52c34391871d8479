/*
 * Builds the detail destination. It takes the contentId argument from the back stack entry, looks
 * the item up through AppViewModel, records it as recent once it resolves, and passes it to
 * DetailScreen with a back callback.
 */
package com.garbelix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garbelix.ui.screens.DetailScreen
import com.garbelix.ui.viewmodel.AppViewModel

internal class DetailRouteContent(
    private val appViewModel: AppViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing argument bundle or key becomes an empty string, so the lookup always gets a
        // non-null id and may return null.
        val contentId = backStackEntry.arguments?.getString("contentId").orEmpty()
        val item = appViewModel.getContentById(contentId)
        // Record the item as recently viewed only when it exists.
        LaunchedEffect(item?.id) {
            // The effect is keyed on the resolved item's id, so it runs again only when that id
            // changes, and it records the route's contentId.
            item?.let { appViewModel.recordRecent(contentId) }
        }
        val onBack: () -> Unit = remember(navController) {
            {
                navController.popBackStack()
            }
        }
        // The item can be null, so DetailScreen receives a nullable item.
        DetailScreen(
            item = item,
            onBackClick = onBack
        )
    }
}
