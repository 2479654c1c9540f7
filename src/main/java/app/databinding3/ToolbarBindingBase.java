package app.databinding3;

import android.view.View;

/**
 * Shared base that forwards a caller-chosen field count unchanged.
 */
public abstract class ToolbarBindingBase extends M1.f_2 {

    public ToolbarBindingBase(Object containingBinding, View root, int localFieldCount) {
        super(containingBinding, root, localFieldCount);
    }
}
