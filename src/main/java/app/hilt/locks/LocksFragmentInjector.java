package app.hilt.locks;

import com.selvozo.crow.home.products.locks.LocksFragment;

/**
 * HiltLocksFragment casts its generated component to this to inject a LocksFragment.
 */
public interface LocksFragmentInjector {
    void injectLocks(LocksFragment locksFragment);
}
