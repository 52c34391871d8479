/*
 * Fixed ARGB colour constants: a light palette, a dark palette, and the colours for the main
 * page's background gradient and glows. They are plain top-level values with no theme-switching
 * logic of their own.
 */
package com.garbelix.ui.theme

import androidx.compose.ui.graphics.Color

// 浅色:偏暖白底 + 剧场红 + 香槟。
val PrimaryLight = Color(0xFF7A3042)
val OnPrimaryLight = Color(0xFFFFFFFF)

val SecondaryLight = Color(0xFF8B7355)
val OnSecondaryLight = Color(0xFFFFFFFF)

val BackgroundLight = Color(0xFFF7F4EF)
val SurfaceLight = Color(0xFFFFFFFF)

val SurfaceLightVariant = Color(0xFFF0EBE3)
val OnSurfaceLight = Color(0xFF1C1B1F)
val OnSurfaceVariantLight = Color(0xFF49454E)
val OutlineLight = Color(0xFFCAC4BC)

// 深色:深剧场黑红底 + 暖金。
val CurtainRed = Color(0xFF8B1A2B)
val CurtainRedLight = Color(0xFFB5344A)
val GoldAccent = Color(0xFFC9A84C)
val GoldAccentMuted = Color(0xFFD4A574)

val TheaterDark = Color(0xFF1A1118)
val SurfaceDark = Color(0xFF2A1F28)
val SurfaceDarkVariant = Color(0xFF3A2E38)
val IvoryWhite = Color(0xFFF5F0E8)
val IvoryWhiteMuted = Color(0xFFBDB5AA)

val DividerDark = Color(0xFF4A3E48)

// MainActivity 的整页背景:暖白渐变,两处光晕半透明,保证其上文字可读。
val BgTopColor = Color(0xFFFBF3E9)
/**
 * The middle stop of the gradient reuses the light background, so the centre of the page matches
 * the default light surface.
 */
val BgMidColor = BackgroundLight
val BgBottomColor = Color(0xFFEFE6DA)
/**
 * The high byte is alpha: 0x33 is 51/255, about 20% opacity, and 0x2E on the next line is about
 * 18%. This keeps the glows faint over the gradient.
 */
val GlowGold = Color(0x33C9A84C)
val GlowGreen = Color(0x2E6B8F71)
