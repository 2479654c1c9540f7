package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [combine] over the latest values of this and [other], updated when either changes.
 */
fun <A, B, R> LiveData<A>.combinedWith(other: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        addSource(this@combinedWith) { value = combine(it, other.value) }
        addSource(other) { value = combine(this@combinedWith.value, it) }
    }
