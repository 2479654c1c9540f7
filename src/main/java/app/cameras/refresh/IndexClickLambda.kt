package app.cameras.refresh

/**
 * Passes a fixed list index to the click callback.
 */
class IndexClickLambda : ve.m_2, ue.a_2 {
    @JvmField
    val onIndexClick: ve.m_2

    @JvmField
    val index: Int

    constructor(index: Int, onIndexClick: ue.l_2) : super(0) {
        this.onIndexClick = onIndexClick as ve.m_2
        this.index = index
    }

    /**
     * The index is fixed at construction, so every click reports that index, even if the list
     * changes later.
     */
    override fun invoke(): Any? {
        (onIndexClick as ue.l_2).invoke(index)
        return Unit
    }
}
