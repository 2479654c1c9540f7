package automation.tips

/** Closes the automation tips (the close button, or the button shown when push is already on). */
fun interface DismissAction {
    operator fun invoke()
}

/** The tips' "maybe later": push notifications stay off. */
fun interface MaybeLaterAction {
    operator fun invoke()
}

/** The tips' "turn on push notifications". */
fun interface TurnOnPushAction {
    operator fun invoke()
}
