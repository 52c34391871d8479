/*
 * Holds the corner radius sizes for small and extra-small rounded shapes.
 */
package com.garbelix.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppShapes {
    val cornerXs: Dp = 4.dp
    val cornerSm: Dp = 6.dp
}
