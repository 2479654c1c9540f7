package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Base for a layout wrapping a single ComposeView with no observed fields.
 */
public abstract class ComposeViewBindingBase extends M1.f_2 {

    public static final int NONE;

    public final ComposeView composeView;

    static {
        NONE = 0;
    }

    public ComposeViewBindingBase(M1.c_2 component, View root, ComposeView composeView) {
        super(component, root, 0);
        this.composeView = composeView;
    }

    public static ComposeViewBindingBase inflate(View root) {
        // Always inflates the same fixed layout id into root.
        return (ComposeViewBindingBase) M1.f_2.i(M1.d_2.b, root, 2131492956);
    }
}
