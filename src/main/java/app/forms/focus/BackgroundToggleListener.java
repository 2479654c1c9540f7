/*
 * Swaps the form checkbox's background each time its checked state flips, picking one of two
 * resource IDs from the new state.
 */
package app.forms.focus;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final TermsFormBinder target;

    public BackgroundToggleListener(TermsFormBinder target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        TermsFormBinder target = this.target;
        // Fails fast on a null binder before the checkbox is touched.
        Intrinsics.checkNotNullParameter(target, "this$0");
        // background resource follows the checked state
        int i = bool ? 2131034184 : 2131034342;
        // The checkbox is fetched through the binder on every change rather than cached here.
        target.getCheckbox().setBackgroundResource(i);
    }
}
