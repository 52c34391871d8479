/*
 * Draws one navigation bar item per top-level destination, marking one as selected when its route
 * is in the current destination's hierarchy. Tapping an item switches tabs through the
 * NavHostController, keeping Home at the base of the back stack and saving and restoring each
 * tab's state. Icons are picked by route, and labels come from the destination itself.
 */
package com.garbelix.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.garbelix.ui.theme.PrimaryLight

@Composable
internal fun RowScope.NavBarContent(
    topLevelDestinations: List<TopLevelDestination>,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    topLevelDestinations.forEach { destination ->
        // An item is selected when its route appears anywhere in the current destination's hierarchy
        val selected = currentDestination
            ?.hierarchy
            ?.any { it.route == destination.route } == true

        // Keyed on both the controller and the destination, so each item keeps a stable click
        // lambda across recompositions.
        val onClick = remember(navController, destination) {
            {
                navController.navigate(destination.route) {
                    // Pops every entry above Home and saves its state. For example, going from
                    // Search to Profile removes Search and leaves Home then Profile on the stack,
                    // so Back from any tab returns to Home.
                    popUpTo(AppRoute.Home.route) { saveState = true }
                    // Tapping the tab that is already on top does not push a second copy of it.
                    launchSingleTop = true
                    // Brings back the state saved when this tab was popped earlier, so returning
                    // to Search shows it as it was left.
                    restoreState = true
                }
            }
        }
                        
        NavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = { NavIcon(destination) },
            label = { NavLabel(destination) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = PrimaryLight,
                selectedTextColor = PrimaryLight,
                indicatorColor = PrimaryLight.copy(alpha = 0.14f),
                unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}

/** The icon of a bar item; the label beside it already names the destination. */
@Composable
private fun NavIcon(destination: TopLevelDestination) {
    // Any route other than Search or Profile falls through to the Home icon.
    val icon = when (destination.route) {
        AppRoute.Search.route -> Icons.Filled.Search
        AppRoute.Profile.route -> Icons.Filled.Person
        else -> Icons.Filled.Home
    }
    Icon(imageVector = icon, contentDescription = null)
}

@Composable
private fun NavLabel(destination: TopLevelDestination) {
    Text(text = destination.label)
}
