/*
 * Shows the privacy policy page in a platform WebView below a top bar with a back button and a
 * fixed title, on a transparent scaffold.
 */
package com.garbelix.ui.screens

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.garbelix.ui.components.AppTopBarWithBack

/**
 * The full privacy policy: the page at privacyUrl in a WebView, under a bar with a back button.
 */
@Composable
fun PrivacyPolicyScreen(
    privacyUrl: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The factory runs once, when the view is created, so the page loads once. A different
    // privacyUrl passed later is not loaded because there is no update block. The empty subtitle
    // keeps the bar to one line.
    Scaffold(
        modifier = modifier,
        topBar = { AppTopBarWithBack(title = "隐私政策", subtitle = "", onBackClick = onBack) },
        containerColor = Color.Transparent
    ) { innerPadding ->
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(privacyUrl) } },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        )
    }
}
