/*
 * Forwards its first argument, the root and the local field count unchanged to ViewDataBinding,
 * and adds no state of its own.
 */
package app.databinding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public ToolbarBindingBase(Object containingBinding, View root, int localFieldCount) {
        super(containingBinding, root, localFieldCount);
    }
}
