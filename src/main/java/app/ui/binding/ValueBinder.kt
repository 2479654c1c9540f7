/*
 * Contract for receiving either a value or a wrapped error.
 */
package app.ui.binding

import app.errors.WrappedException

interface ValueBinder<T, U : WrappedException> {
    fun accept(value: T)
    fun update(error: U)
}
