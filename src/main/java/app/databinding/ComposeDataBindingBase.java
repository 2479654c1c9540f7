package app.databinding;

import M1.c_2;
import M1.f_2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding base that keeps a direct reference to the ComposeView it was given.
 */
public abstract class ComposeDataBindingBase extends f_2 {
    public static final int unsetId = 0;
    public final ComposeView composeView;

    public ComposeDataBindingBase(c_2 bindingComponent, View view, ComposeView composeView) {
        // Passes 0 as the third constructor argument.
        super(bindingComponent, view, 0);
        this.composeView = composeView;
    }
}
