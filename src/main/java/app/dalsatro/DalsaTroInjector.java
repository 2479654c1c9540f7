package app.dalsatro;

import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment;

/**
 * HiltDalsaTroDialogFragment casts its generated component to this to inject a DalsaTroDialogFragment.
 */
public interface DalsaTroInjector {
    void injectDalsaTroDialogFragment(DalsaTroDialogFragment dalsaTroDialogFragment);
}
