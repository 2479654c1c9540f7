/*
 * Context-available callback that forwards to TermsActivity.injectOnce, so the activity's
 * injection runs once it has a context.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvozo.tc.ui.TermsActivity;

public final class TermsActivityListener implements OnContextAvailableListener {
    public final TermsActivity activity;

    public TermsActivityListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
