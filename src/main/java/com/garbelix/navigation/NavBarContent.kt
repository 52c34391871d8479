package com.garbelix.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.garbelix.ui.theme.primaryLight

/**
 * Draws one bar item per top-level destination, marking the item whose route is in the current
 * back stack hierarchy as selected.
 */
@Composable
private fun RowScope.NavBarContent(
    topLevelDestinations: List<TopLevelDestination>,
    currentDestination: NavDestination?,
    navController: NavHostController
) {
    topLevelDestinations.forEach { destination ->
        // An item is selected when its route appears anywhere in the current destination's hierarchy
        val selected = currentDestination
            ?.hierarchy
            ?.any { it.route == destination.route } == true

        // Keyed on controller and destination so each item keeps the same click lambda across
        // recompositions.
        val onClick = remember(navController, destination) {
            {
                navController.navigate(destination.route) {
                    // Popping to Home with saved state keeps each tab's stack restorable and stops
                    // tabs from piling up on the back stack.
                    popUpTo(AppRoute.Home.route) { saveState = true }
                    // Reselecting the current tab does not push a second copy of it.
                    launchSingleTop = true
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
                selectedIconColor = primaryLight,
                selectedTextColor = primaryLight,
                indicatorColor = primaryLight.copy(alpha = 0.14f),
                unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}
