package app.ui.preview

// No-op callback taking an Int and a String.
internal object IntStringIgnoreLambda : (Int, String) -> Unit {
    /**
     * Discards both arguments. Being an object, one instance serves every caller.
     */
    override fun invoke(p1: Int, p2: String) = Unit
}
