package app.camera;

import app.hilt.HiltEntryFragment;
import com.selvozo.crow.home.products.video.rules.CameraRulesFragment;

/**
 * Fragment base that wraps its context and injects CameraRulesFragment only once.
 */
public abstract class HiltCameraRulesFragment extends HiltEntryFragment {
    public HiltCameraRulesFragment() {
    }

    public HiltCameraRulesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((CameraInjector) component).injectCameraRules((CameraRulesFragment) this);
    }
}
