/*
 * Calls its activity's injectOnce when the activity's Context becomes available; the flag in
 * injectOnce makes repeated callbacks do nothing.
 */
package app.photo.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final TakePhotoBaseActivity activity;

    public ActivityInjectListener(TakePhotoBaseActivity takePhotoBaseActivity) {
        this.activity = takePhotoBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}
