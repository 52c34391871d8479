/*
 * Stacks a cropped, faded image behind any screen content inside one full-size Box.
 */
package com.garbelix.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable, faded to backdropAlpha, behind the screen's content.
 */
@Composable
fun ScreenBackdrop(
    @DrawableRes backgroundDrawableRes: Int,
    backdropAlpha: Float,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        // matchParentSize makes the image take the Box's size without adding to it, so the Box is
        // sized by fillMaxSize and the content. alpha runs from 0, invisible, to 1, fully opaque.
        Image(
            painter = painterResource(id = backgroundDrawableRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            alpha = backdropAlpha
        )
        // Composed after the image, so it is drawn on top of it.
        content()
    }
}
