/*
 * Content-type lookup that reads the item at the index, applies the selector and always returns
 * null.
 */
package app.daldenix

class SmsCodeHandler(
    private val keySelector: NullKeyFunction,
    private val items: List<MiniAppItemModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item0 = items[index]
        keySelector(item0)
        return null
    }
}
