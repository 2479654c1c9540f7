package app.ui.preview

// No-op callback taking a String.
internal object StringIgnoreLambda : (String) -> Unit {
    /**
     * Discards the string. Being an object, one instance serves every caller.
     */
    override fun invoke(p1: String) = Unit
}
