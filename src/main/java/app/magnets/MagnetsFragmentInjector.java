package app.magnets;

import com.selvozo.crow.home.products.doorswindows.MagnetsFragment;

/**
 * Single injection entry point taking a MagnetsFragment. HiltBaseFragment casts
 * generatedComponent() to this type.
 */
public interface MagnetsFragmentInjector {
    void inject(MagnetsFragment doorsWindowsFragment);
}
