/*
 * Hosts the whole Compose UI in one activity. It draws a full-screen vertical gradient, layers two
 * fading radial glows over it, and places the navigation graph on top, so every screen appears
 * over this backdrop. Children of the outer Box paint in the order they are declared.
 */
package com.garbelix

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelix.navigation.JmmNavGraph
import com.garbelix.ui.theme.BgBottomColor
import com.garbelix.ui.theme.BgMidColor
import com.garbelix.ui.theme.BgTopColor
import com.garbelix.ui.theme.GlowGold
import com.garbelix.ui.theme.GlowGreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content, and with it the gradient, can draw behind the
        // status and navigation bars.
        enableEdgeToEdge()
        setContent {
            // The four colors are spaced evenly at 0, 1/3, 2/3 and 1. Repeating BgMidColor keeps
            // the band from 1/3 to 2/3 of the height a solid mid color instead of a continuous
            // blend.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                BgTopColor,
                                BgMidColor,
                                BgMidColor,
                                BgBottomColor
                            )
                        )
                    )
            ) {
                // The 280dp gold glow is anchored top-left, then moved 70dp left and 40dp down.
                // This puts a quarter of its width past the left edge.
                Box(
                    modifier = Modifier
                        .size(280.dp)
                        .align(Alignment.TopStart)
                        .offset(x = (-70).dp, y = 40.dp)
                        .background(
                            brush = Brush.radialGradient(
                                listOf(
                                    GlowGold,
                                    Color.Transparent
                                )
                            )
                        )
                )
                // The 240dp green glow is vertically centered on the right edge and pushed 50dp
                // further right, so part of it extends beyond the screen.
                Box(
                    modifier = Modifier
                        .size(240.dp)
                        .align(Alignment.CenterEnd)
                        .offset(x = 50.dp)
                        .background(
                            brush = Brush.radialGradient(
                                listOf(
                                    GlowGreen,
                                    Color.Transparent
                                )
                            )
                        )
                )
                // Composed last, so the navigation screens paint above both glows.
                JmmNavGraph()
            }
        }
    }
}
