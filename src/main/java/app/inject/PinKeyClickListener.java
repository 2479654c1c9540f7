/*
 * Action 0 enters the digit "6" on a VerifyPin target. Any other action casts the target to
 * ChatFragment and calls onMinimize on its listener, so a mismatched target throws
 * ClassCastException.
 */
package app.inject;

import android.view.View;

import chat.ChatFragment;
import chat.ChatListener;

import com.selvozo.tc.ui.VerifyPin;

public final class PinKeyClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PinKeyClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // action selects which handler runs for the given target
        switch (this.action) {
            case 0: {
                VerifyPin pin = (VerifyPin) target;
                pin.addDigit("6");
                return;
            }
            default: {
                ChatFragment fragment = (ChatFragment) target;
                ChatListener listener = fragment.listener;
                // A fragment with no listener set ignores the click.
                if (listener != null) {
                    listener.onMinimize();
                }
                return;
            }
        }
    }
}
