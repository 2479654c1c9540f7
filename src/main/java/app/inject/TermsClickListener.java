/*
 * Action 0 accepts the terms on a TermsActivity. Any other action asks a ChatFragment's listener
 * to close and does nothing when no listener is set. The target is cast per action, so a
 * mismatched pair throws ClassCastException.
 */
package app.inject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.binding.AbstractTermsBinding;

import chat.ChatFragment;
import chat.ChatListener;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.TermsActivity;
import com.selvozo.ui.widget.CustomArcButton;

import views.ViewExtensions;

public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public TermsClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // action selects which handler runs for the given target
        switch (this.action) {
            case 0: {
                TermsActivity activity = (TermsActivity) target;
                AbstractTermsBinding binding = activity.getBinding();
                // With the box unchecked only a toast is shown and nothing is disabled, so the
                // user can tick the box and tap again.
                if (!binding.termsCheck.isChecked()) {
                    Toast.makeText(activity, 2131953070, 0).show();
                } else {
                    CheckBox termsCheck = binding.termsCheck;
                    // The checkbox is locked, the button hidden and the loader shown before
                    // AcceptTermsCoroutine is handed to Hf.H_2.e(activity).b. The screen is
                    // therefore already in its waiting state when that work starts.
                    ViewExtensions.disable(termsCheck);
                    CustomArcButton acceptButton = binding.acceptButton;
                    ViewExtensions.hide(acceptButton);
                    Loader termsLoader = binding.termsLoader;
                    ViewExtensions.show(termsLoader);
                    Hf.H_2.e(activity).b(new AcceptTermsCoroutine(activity, null));
                }
                return;
            }
            default: {
                ChatFragment fragment = (ChatFragment) target;
                ChatListener listener = fragment.listener;
                if (listener != null) {
                    listener.onClose();
                }
                return;
            }
        }
    }
}
