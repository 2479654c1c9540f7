/*
 * Keys an item by its product type's hash code.
 */
package app.daldenix

object ProductTypeKey : Function1<MiniAppItemModel, Any> {
    override fun invoke(item: MiniAppItemModel): Any {
        return item.product.type.hashCode()
    }
}
