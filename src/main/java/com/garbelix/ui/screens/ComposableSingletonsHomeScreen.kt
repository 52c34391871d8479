package com.garbelix.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds the shared composable lambdas of the home screen.
 */
object `ComposableSingletons$HomeScreenKt` {
  /**
   * Each value is built once, on first access to this object, and then shared by every caller.
   */
  internal val lambda_1: @Composable () -> Unit = homeScreenLambda1()

  /**
   * The LazyItemScope receiver means this can only run as lazy list item content.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = homeScreenLambda2()

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = homeScreenLambda3()

  internal val lambda_4: @Composable () -> Unit = homeScreenLambda4()
}
