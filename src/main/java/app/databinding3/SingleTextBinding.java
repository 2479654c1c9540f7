/*
 * Declares the binding base for a layout with one text view, kept as titleText. It tracks no
 * observable fields and binds nothing itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int defaultId;
    public final TextView titleText;

    static {
        defaultId = 0;
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }
}
