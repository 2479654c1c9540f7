/*
 * Base binding that keeps the title TextView supplied by a subclass; with zero local fields it
 * observes nothing.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public abstract class SettingsTextBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public SettingsTextBindingBase(DataBindingComponent component, View root, TextView titleText) {
        super(component, root, 0);
        this.titleText = titleText;
    }
}
