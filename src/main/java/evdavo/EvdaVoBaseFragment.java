package evdavo;

import app.hilt.HiltEntryFragment;
import app.smartplug.SmartplugInjector;
import com.selvozo.crow.home.products.evdavo.EvdaVoFragment;

/**
 * Hilt base of EvdaVoFragment: a lazy fragment component, and one injection through SmartplugInjector on the first attach.
 */
public abstract class EvdaVoBaseFragment extends HiltEntryFragment {
    public EvdaVoBaseFragment() {
    }

    public EvdaVoBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((SmartplugInjector) component).injectEvdaVo((EvdaVoFragment) this);
    }
}
