package web

import android.webkit.WebView
import app.ui3.PageFinishedClient

/**
 * Runs [onReady] when the web view has finished loading its page (each time a page finishes).
 */
fun WebView.onContentReady(onReady: () -> Unit) {
    webViewClient = PageFinishedClient(onReady)
}
