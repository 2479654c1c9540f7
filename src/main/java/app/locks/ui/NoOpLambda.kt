package app.locks.ui

/** Default content type of a list item: none. */
internal object NoOpLambda : (Any?) -> Any? {
    /**
     * Returns null for every item, so all list items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
