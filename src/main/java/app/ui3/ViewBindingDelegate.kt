/*
 * A property delegate that binds a fragment's view on first read and caches the binding. The cache
 * lives until the view lifecycle's onDestroy clears it, so the next view gets a fresh binding.
 */
package app.ui3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val fragment: Fragment,
                          private val viewBinder: (View) -> ViewBinding):
  DefaultLifecycleObserver {
  private var binding: ViewBinding? = null

  operator fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
    binding?.let {
      return it
    }

    // requireView throws if the fragment currently has no view.
    val view = fragment.requireView()
    return viewBinder(view).apply {
      val lifeCycle =  fragment.viewLifecycleOwner.lifecycle
      // This check is true for every state except DESTROYED. A destroyed view therefore gets an
      // uncached binding and no observer.
      if (lifeCycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this@ViewBindingDelegate)

        binding = this
      }
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    this.binding = null
  }
}
