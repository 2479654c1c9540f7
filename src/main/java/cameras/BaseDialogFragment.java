package cameras;

import app.camera.CameraInjector;
import app.hilt.HiltEntryDialogFragment;
import com.selvozo.crow.home.products.cameras.CamerasArmDialogFragment;

/**
 * Hilt base of CamerasArmDialogFragment: a lazy fragment component, and one injection through CameraInjector on the first attach.
 */
public abstract class BaseDialogFragment extends HiltEntryDialogFragment {
    public BaseDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((CameraInjector) component).injectCamerasArmDialog((CamerasArmDialogFragment) this);
    }
}
