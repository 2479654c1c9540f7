package automation.rules.screen

// Content type of every rule row: none.
class NullResultLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument; returning null gives all rule rows one shared content type.
     */
    override fun invoke(param: Any?): Any? = null

    companion object {
        @JvmStatic
        val INSTANCE = NullResultLambda()
    }
}
