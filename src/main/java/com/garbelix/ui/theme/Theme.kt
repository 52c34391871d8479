/*
 * Builds the two Material 3 color schemes the app chooses between and wraps content in a
 * MaterialTheme using one of them. JuLiangEngineTheme picks DarkColors when darkTheme is true and
 * LightColors otherwise. Only colors are set here, so typography and shapes stay at
 * MaterialTheme's defaults.
 */
package com.garbelix.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not listed here, such as primaryContainer and tertiary, keep lightColorScheme's defaults,
 * while the dark scheme sets both.
 */
private val LightColors = lightColorScheme(
    primary = PrimaryLight,
    onPrimary = OnPrimaryLight,
    secondary = SecondaryLight,
    onSecondary = OnSecondaryLight,
    background = BackgroundLight,
    onBackground = OnSurfaceLight,
    surface = SurfaceLight,
    onSurface = OnSurfaceLight,
    surfaceVariant = SurfaceLightVariant,
    onSurfaceVariant = OnSurfaceVariantLight,
    outline = OutlineLight
)

/**
 * onSecondary is not set, so it keeps darkColorScheme's default.
 */
private val DarkColors = darkColorScheme(
    primary = CurtainRedLight,
    onPrimary = IvoryWhite,
    primaryContainer = CurtainRed,
    secondary = GoldAccent,
    tertiary = GoldAccentMuted,
    background = TheaterDark,
    onBackground = IvoryWhite,
    surface = SurfaceDark,
    onSurface = IvoryWhite,
    surfaceVariant = SurfaceDarkVariant,
    onSurfaceVariant = IvoryWhiteMuted,
    outline = DividerDark
)

/** The app's MaterialTheme: the light palette, or the dark one when the system asks for it. */
@Composable
fun JuLiangEngineTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // A caller passing darkTheme overrides the system setting: darkTheme = false gets LightColors
    // even on a dark device.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content
    )
}
