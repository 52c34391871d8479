package com.garbelix.navigation

/**
 * This type is private, so only code in this file can create or read it.
 */
private data class TopLevelDestination(
    val route: String,
    val label: String
)
