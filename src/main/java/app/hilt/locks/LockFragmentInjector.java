package app.hilt.locks;

/**
 * The fragment component's injection entry point for the locks' product settings; its Hilt base casts it to this.
 */
public interface LockFragmentInjector {
    void injectProductLocksSettings(com.selvozo.crow.home.products.locks.settings.LocksSettingsFragment locksSettingsFragment);
}
