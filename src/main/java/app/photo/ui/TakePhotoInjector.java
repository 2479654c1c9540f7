/*
 * Injection entry point that TakePhotoBaseActivity casts its generated component to.
 */
package app.photo.ui;

import com.selvozo.tc.ui.photo.TakePhotoActivity;

public interface TakePhotoInjector {
    void inject(TakePhotoActivity takePhotoActivity);
}
