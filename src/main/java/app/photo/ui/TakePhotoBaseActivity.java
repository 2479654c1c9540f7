/*
 * Base activity that defers dependency injection until a Context is available, through an
 * ActivityInjectListener registered in its constructor.
 */
package app.photo.ui;

import com.selvozo.tc.ui.photo.TakePhotoActivity;

import app.inject.BaseAccountActivity;

public abstract class TakePhotoBaseActivity extends BaseAccountActivity {
    public boolean injected = false;

    public TakePhotoBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final void injectOnce() {
        // The flag is set before inject runs, so a repeated callback never injects twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TakePhotoInjector) generatedComponent()).inject((TakePhotoActivity) this);
    }
}
