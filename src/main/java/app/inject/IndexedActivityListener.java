/*
 * Context-available callback that picks which base's injectOnce to run from an integer kind fixed
 * at construction; PasswordActivityBase registers it with kind 0.
 */
package app.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.valdelix.HiltValdelixActivityBase;

public final class IndexedActivityListener implements OnContextAvailableListener {
    /**
     * Set by the creator and never changed. Every value other than 0, for example 1 or -5, takes
     * the default branch.
     */
    public final int kind;
    public final BaseAccountActivity target;

    public IndexedActivityListener(BaseAccountActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 expects a PasswordActivityBase, and any other kind a HiltValdelixActivityBase. A
        // mismatched target fails the cast.
        switch (this.kind) {
            case 0:
                ((PasswordActivityBase) target).injectOnce();
                return;
            default:
                ((HiltValdelixActivityBase) target).injectOnce();
                return;
        }
    }
}
