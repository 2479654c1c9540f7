/*
 * A WebViewClient that runs onFinished after the default handling of each page-finished event.
 */
package app.ui3

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(private val onFinished:  () -> Unit) : WebViewClient() {
  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    onFinished()
  }
}
