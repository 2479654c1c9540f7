package app.chime.content;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.cameras.fullscreenimage.FullScreenImageFragment;

/**
 * Base for FullScreenImageFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltFullScreenImageFragment extends HiltEntryFragment {
    public HiltFullScreenImageFragment() {
    }

    public HiltFullScreenImageFragment(int i) {
        super(i);
    }

    @Override
    protected final void inject(Object component) {
        ((ChimeContentInjector) component).injectFullScreenImage((FullScreenImageFragment) this);
    }
}
