/*
 * Stacks the shared app bar over an Android WebView that fills the remaining space, hosting the
 * classic view inside Compose through AndroidView.
 */
package com.dortetor.cupidsquest.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * In-app browser: the app bar's back icon calls onBack, and the page opens inside the app.
 */
@Composable
fun WebViewScreen(title: String, url: String, onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppbarWidget(title = title, onback = onBack)
        // factory runs once, when the view is first created. With no update block, a later url or
        // a recomposition does not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps links tapped in the page loading in this WebView
                    // rather than handing them to another app.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
