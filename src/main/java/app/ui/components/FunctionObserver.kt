package app.ui.components

import androidx.lifecycle.Q_2

class FunctionObserver(private val function: (Any?) -> Unit) : Q_2<Any?> {
    override fun d(value: Any?) {
        function(value)
    }

    /**
     * Two observers wrapping an equal function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is Q_2<*>) || other !is FunctionObserver) return false
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
