package app.addcontact.compose

// Ignores the clicked character offset and runs the plain action.
class ActionAdapter(private val action: () -> Unit) : (Int) -> Unit {
    /**
     * Every click on the text runs the same action, wherever it lands.
     */
    override fun invoke(offset: Int) {
        action.invoke()
    }
}
