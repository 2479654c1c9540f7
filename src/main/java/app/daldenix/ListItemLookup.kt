/*
 * Maps a grid index to a key by applying the selector to that item.
 */
package app.daldenix

class ListItemLookup(
    private val keySelector: ProductTypeKey,
    private val items: List<MiniAppItemModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return keySelector(items[index])
    }
}
