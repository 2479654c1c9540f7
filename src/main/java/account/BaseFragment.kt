package account

import androidx.annotation.LayoutRes
import app.hilt.HiltEntryFragment

/**
 * Base of the account tab (AccountFragment, the host of the account's own navigation): it wraps the
 * context in the component's and has nothing injected (its Hilt base only checked the component).
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : HiltEntryFragment(layoutId) {
    final override fun inject(component: Any) {}
}
