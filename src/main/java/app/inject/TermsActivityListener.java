package app.inject;

import com.selvozo.tc.ui.TermsActivity;

/**
 * Forwards the callback to TermsActivity.injectOnce.
 */
public final class TermsActivityListener implements f.b_2 {
    public final TermsActivity activity;

    public TermsActivityListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j_2 context) {
        activity.injectOnce();
    }
}
