// Stand-in for androidx.hilt:hilt-navigation-fragment (the registry does not serve it). Only what
// the app's files call: hiltNavGraphViewModels, a view model kept by the back stack entry of a
// navigation graph and built through Hilt's view model factory (hilt-lifecycle-viewmodel).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.viewModelStore },
        { entry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), entry.defaultViewModelProviderFactory) },
    )
}
