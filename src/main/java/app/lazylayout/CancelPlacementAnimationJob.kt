package app.lazylayout

// Snaps the placement animation back to a zero offset, then resets the owner's placement state.
fun cancelPlacementAnimation(owner: LazyLayoutItemAnimation): suspend Hf.E_2.() -> Unit = {
    owner.m.g(Z0.h_2(0L))
    owner.e(0L)
    owner.d(false)
}
