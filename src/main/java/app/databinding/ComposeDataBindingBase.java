/*
 * Abstract data binding base for a layout holding one ComposeView. The constructor passes zero
 * observable fields to ViewDataBinding and keeps the ComposeView. inflate() inflates the
 * start_activity layout with no parent and unattached, using the default binding component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeDataBindingBase extends ViewDataBinding {
    public static final int unsetId = 0;
    public final ComposeView composeView;

    public ComposeDataBindingBase(DataBindingComponent bindingComponent, View view, ComposeView composeView) {
        super(bindingComponent, view, 0);
        this.composeView = composeView;
    }

    /**
     * Inflates the start activity's layout, bound with the default component.
     */
    public static ComposeDataBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.selvozo.crow.R.layout.start_activity, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
