package app.ui.compose

// Click callback that forwards every invocation to the wrapped action.
class ActionAdapter(val action: () -> Unit) : Function0<Unit> by action
