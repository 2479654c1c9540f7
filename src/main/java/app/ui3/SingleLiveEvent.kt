/*
 * MutableLiveData that delivers each setValue only once. setValue raises the pending flag, and the
 * first wrapped observer to see the change clears it. Later observers, and redelivery after
 * reconfiguration, are skipped.
 */
package app.ui3

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [LiveData] that allows one particular item to reach the observer only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
  private val pending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    super.observe(owner) { t ->
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(t)
      }
    }
  }

  @MainThread
  override fun setValue(value: T?) {
    pending.set(true)
    super.setValue(value)
  }
}
