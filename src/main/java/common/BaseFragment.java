package common;

import app.camera.CameraInjector;
import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.video.VideoFragment;

/**
 * Hilt base of VideoFragment: a lazy fragment component, and one injection through CameraInjector on the first attach.
 */
public abstract class BaseFragment extends HiltEntryFragment {
    public BaseFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((CameraInjector) component).injectVideo((VideoFragment) this);
    }
}
