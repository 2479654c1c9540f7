package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [combine] over the latest values of this and [other], updated when either changes once both hold a
 * value (the callers read both as set: a source made with asLiveData has none until its flow emits).
 */
fun <A, B, R> LiveData<A>.combinedWith(other: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        fun update() {
            val first = this@combinedWith.value
            val second = other.value
            if (first != null && second != null) value = combine(first, second)
        }
        addSource(this@combinedWith) { update() }
        addSource(other) { update() }
    }
