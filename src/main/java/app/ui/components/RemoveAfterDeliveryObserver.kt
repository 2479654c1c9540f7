package app.ui.components

import androidx.lifecycle.Q_2
import androidx.lifecycle.i_2
import app.callbacks.ValueReceiver

/** A one-shot observer: forwards the first value delivered on [source] to [target], then
 *  removes itself from [source] so it fires exactly once. */
class RemoveAfterDeliveryObserver<T>(
    private val target: ValueReceiver<T?>,
    private val source: i_2<T?>,
) : Q_2<T?> {

    /**
     * A null value also counts as the first delivery and triggers removal.
     */
    override fun d(value: T?) {
        target.receive(value)
        source.j(this)
    }
}
