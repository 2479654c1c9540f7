package app.ui.preview

// No-op callback taking an Int.
internal object IntIgnoreLambda : (Int) -> Unit {
    /**
     * Discards the number. Being an object, one instance serves every caller.
     */
    override fun invoke(p1: Int) = Unit
}
