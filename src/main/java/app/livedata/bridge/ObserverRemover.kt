package app.livedata.bridge

import androidx.lifecycle.LiveData
import app.state.Removable

class ObserverRemover
/**
 * Creates new instance.
 * @param owner LiveData
 * @param observer LiveDataObserver
 */(private val owner: LiveData<*>, private val observer: LiveDataObserver) : Removable {

    // Removes the exact observer instance that was registered, not merely an equal one.
    override fun remove() {
        owner.removeObserver(observer)
    }
}
