/*
 * Wraps a plain function as a LiveData observer. Two wrappers compare equal, and hash alike, when
 * their wrapped functions are equal.
 */
package app.ui.components

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other !is Observer<*>) || other !is FunctionObserver) return false
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
