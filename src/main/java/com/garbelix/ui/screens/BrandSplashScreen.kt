/*
 * Shows a centred brand image and the app name on the splash colour, then fires a callback after a
 * fixed delay. The timer runs in a coroutine tied to this composable, so leaving the screen early
 * cancels it.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelix.R
import kotlinx.coroutines.delay

/**
 * 1200 ms, that is 1.2 s, between entering composition and the callback.
 */
private const val SPLASH_DURATION_MILLIS = 1200L

/**
 * Shows the brand art and name, then calls onSplashFinished once.
 */
@Composable
fun BrandSplashScreen(
    onSplashFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Lets the timer call the newest callback passed in during the delay, without restarting the
    // delay when the caller recomposes.
    val currentOnSplashFinished by rememberUpdatedState(onSplashFinished)
    // Keyed on Unit, so it starts once per entry into composition. If the screen leaves before the
    // delay ends, the coroutine is cancelled and the callback is never called; entering again
    // starts a new 1.2 s wait.
    LaunchedEffect(Unit) {
        delay(SPLASH_DURATION_MILLIS)
        currentOnSplashFinished()
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.splash_background)),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_splash_opera),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineMedium,
            color = colorResource(R.color.ivory_white)
        )
    }
}
