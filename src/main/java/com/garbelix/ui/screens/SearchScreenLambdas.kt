package com.garbelix.ui.screens

import androidx.compose.runtime.Composable
import com.garbelix.ui.components.AppTopBar

/**
 * Holds the shared composable lambdas of the search screen.
 */
object SearchScreenLambdas {
  /**
   * Unlike string resources, this literal title and subtitle stay the same in every locale.
   */
  internal val topBar: @Composable () -> Unit = {
    AppTopBar(title = "剧目搜索", subtitle = "按剧名、作者、分类检索")
  }
}
