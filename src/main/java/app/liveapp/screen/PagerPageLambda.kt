/*
 * Renders one pager page by fetching its item from itemProvider and passing it to content with
 * changed flags 0, ignoring scope and incoming flags.
 */
package app.liveapp.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class PagerPageLambda(
    val content: ComposableLambda,
    val itemProvider: PageSource<Any>
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val data = itemProvider.getItem(page)
        content(data, composer, 0)
    }
}
