/*
 * Base binding that holds the ComposeView a subclass passes in. Its static helper binds an
 * existing root with the default binding component.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewBindingBase extends ViewDataBinding {

    public static final int NONE;

    public final ComposeView composeView;

    static {
        NONE = 0;
    }

    public ComposeViewBindingBase(DataBindingComponent component, View root, ComposeView composeView) {
        // A local field count of zero means this binding observes nothing.
        super(component, root, 0);
        this.composeView = composeView;
    }

    public static ComposeViewBindingBase inflate(View root) {
        // The result is cast, so the root must belong to a layout whose binding extends this
        // class.
        return (ComposeViewBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, 2131492956);
    }
}
