package app.ui.components

// Kind 0 maps the value through the function; any other kind converts
// nanoseconds to milliseconds before passing them on.
class MappedFunction(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Example: 2,500,000 ns becomes 2 ms, dropping the remainder. Kind 0 needs a CharSequence or
     * null result.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> function(value) as CharSequence?
        else -> function((value as Number).toLong() / 1000000L)
    }
}
