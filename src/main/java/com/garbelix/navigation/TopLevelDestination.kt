package com.garbelix.navigation

/**
 * One item of the bottom navigation bar: the route it opens and the label under its icon.
 */
internal data class TopLevelDestination(
    val route: String,
    val label: String
)
