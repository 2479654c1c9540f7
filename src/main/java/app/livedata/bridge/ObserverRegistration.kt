package app.livedata.bridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.state.ChangeEvent
import state.MutableBooleanState

/**
 * Creates observer and registers with [source].
 * @param source LiveData
 * @param owner LifecycleOwner
 * @param consumer MutableBooleanState
 */
class ObserverRegistration(
    private val source: LiveData<*>,
    private val owner: LifecycleOwner,
    private val consumer: MutableBooleanState<Any?>
) : Function1<ChangeEvent, ObserverRemover> {

    /**
     * Creates removable observer.
     * @param p1 ChangeEvent
     * @return ObserverRemover
     */
    override fun invoke(p1: ChangeEvent): ObserverRemover {
        // A fresh observer per call, so each returned remover detaches only its own registration.
        val observer = LiveDataObserver(consumer)

        // Tied to the owner's lifecycle, so LiveData also drops this observer once the owner is
        // destroyed.
        source.observe(owner, observer)

        return ObserverRemover(source, observer)
    }
}
