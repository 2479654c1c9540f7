/*
 * Context-available callback that forwards to DiyInfoActivity.injectOnce, so the activity's
 * dependency injection runs once it has a context.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvozo.tc.ui.DiyInfoActivity;

public final class DiyInfoActivityListener implements OnContextAvailableListener {
    public final DiyInfoActivity activity;

    public DiyInfoActivityListener(DiyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
