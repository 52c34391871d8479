/*
 * Maps each navigation destination to its route string. Only Detail takes an argument: a contentId
 * placeholder, which createRoute fills in to build a concrete path.
 */
package com.garbelix.navigation

sealed class AppRoute(val route: String) {
    data object Splash : AppRoute("splash")
    data object PrivacyConsent : AppRoute("privacy_consent")
    data object Home : AppRoute("home")
    data object Search : AppRoute("search")
    data object Detail : AppRoute("detail/{contentId}") {
        fun createRoute(contentId: String): String {
            return "detail/$contentId"
        }
    }

    data object Profile : AppRoute("profile")
    data object History : AppRoute("history")
    data object Privacy : AppRoute("privacy")
}
