/*
 * Click callback that sends the bound item's product type to onClick; the item is fixed when the
 * callback is created.
 */
package app.daldenix

import app.ui.support.DebounceInvoker

class ProductClickAction(
    private val onClick: DebounceInvoker,
    private val item: MiniAppItemModel
) : Function0<Unit> {
    override fun invoke() {

        onClick(
            item.product.type
        )

    }
}
