/*
 * Keeps three labels as final fields, set once by the constructor; AccountRemoveSuccessBinding
 * fills them and binds text only to the title and the detail.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the remove account layout.
 */
public abstract class ThreeTextBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView detailLabel;

    /**
     * Stores the views in the order title, subtitle, detail, with no null check.
     */
    public ThreeTextBindingBase(DataBindingComponent bindings, View root, TextView titleLabel, TextView subtitleLabel,TextView detailLabel) {
        super(bindings, root, NO_INDEX);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;

    }
}
