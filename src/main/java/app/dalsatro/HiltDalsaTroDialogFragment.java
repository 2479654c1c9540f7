package app.dalsatro;

import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment;

/**
 * Base for DalsaTroDialogFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltDalsaTroDialogFragment extends HiltEntryBottomSheetDialogFragment {
    public HiltDalsaTroDialogFragment() {
    }

    @Override
    protected final void inject(Object component) {
        ((DalsaTroInjector) component).injectDalsaTroDialogFragment((DalsaTroDialogFragment) this);
    }
}
