/*
 * Keeps the home screen's composable lambdas as values on an object, each built once by a private
 * factory function when the object is first used, so every caller gets the same instance. The
 * title and featured heading share the emphasized titleLarge style and mark themselves as semantic
 * headings for accessibility. The featured heading and empty card have LazyItemScope receivers, so
 * they fit as lazy list item content.
 */
package com.garbelix.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garbelix.R
import com.garbelix.ui.preview.previewContentItems

/**
 * Holds the shared composable lambdas of the home screen.
 */
object HomeScreenLambdas {
  /**
   * Only the private factory needs the expressive-API opt-in, so callers of this value need no
   * opt-in of their own.
   */
  internal val topBarTitle: @Composable () -> Unit = homeTopBarTitle()

  internal val featuredHeading: @Composable LazyItemScope.() -> Unit = homeFeaturedHeading()

  /**
   * The card fills the width of its list item.
   */
  internal val emptyCard: @Composable LazyItemScope.() -> Unit = homeEmptyCard()

  /**
   * Renders HomeScreen with the first sample item and an empty click handler; take(1) gives an
   * empty list if there are no sample items.
   */
  internal val preview: @Composable () -> Unit = homePreview()
}

/** The app bar title, as HomeScreen draws it. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
private fun homeTopBarTitle(): @Composable () -> Unit = {
  Text(text = stringResource(R.string.home_title), modifier = Modifier.semantics { heading() },
          style = MaterialTheme.typography.titleLargeEmphasized)
}

/** The featured heading item. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
private fun homeFeaturedHeading(): @Composable LazyItemScope.() -> Unit = {
  Text(text = stringResource(R.string.home_featured_title),
          style = MaterialTheme.typography.titleLargeEmphasized, modifier = Modifier.semantics { heading() })
}

/** The empty-state card item. */
private fun homeEmptyCard(): @Composable LazyItemScope.() -> Unit = {
  ElevatedCard(modifier = Modifier.fillMaxWidth()) {
    // The 16 dp padding is on the Text inside the card, so it sets the gap between the card edge
    // and the text, not space around the card.
    Text(text = stringResource(R.string.home_empty), modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge)
  }
}

/** The preview content: one sample work. */
private fun homePreview(): @Composable () -> Unit = {
  HomeScreen(featuredItems = previewContentItems.take(1), onContentClick = {})
}
