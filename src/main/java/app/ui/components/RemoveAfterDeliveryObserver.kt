package app.ui.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A one-shot observer: forwards the first value delivered on [source] to [target], then
 *  removes itself from [source] so it fires exactly once. */
class RemoveAfterDeliveryObserver<T>(
    private val target: Observer<T?>,
    private val source: LiveData<T?>,
) : Observer<T?> {

    /**
     * A null value also counts as the first delivery and triggers removal.
     */
    override fun onChanged(value: T?) {
        target.onChanged(value)
        source.removeObserver(this)
    }
}
