/*
 * No-argument action that passes the held item's product type to the debounce invoker each time it
 * runs, reading the type at call time.
 */
package app.cameras.refresh

import app.daldenix.MiniAppItemModel
import app.ui.support.DebounceInvoker
import com.selvozo.models.product.ProductType

internal class AlertOrTypeAction internal constructor(
    private val debounceInvoker: DebounceInvoker,
    private val item: MiniAppItemModel
) : () -> Unit {
    override fun invoke() {
        debounceInvoker.invoke(this.item.product.type)
    }
}
