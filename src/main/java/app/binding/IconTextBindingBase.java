/*
 * Keeps two labels, two icons and a container as final fields, set once by the constructor, for
 * subclasses such as InstallationDateBinding. It also inflates the binding for its own layout
 * through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;

/**
 * Binding for the icon text layout.
 */
public abstract class IconTextBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final TextView titleLabel;

    public final ImageView firstIcon;

    public final TextView subtitleLabel;

    public final ImageView secondIcon;

    public final LinearLayout container;

    /**
     * Stores each view in the field at the same position, with no null check.
     */
    public IconTextBindingBase(DataBindingComponent bindings, View root, TextView titleLabelPar, ImageView firstIconPar,
        TextView subtitleLabelPar, ImageView secondIconPar, LinearLayout containerPar) {
        super(bindings, root, NO_INDEX);
        this.titleLabel = titleLabelPar;
        this.firstIcon = firstIconPar;
        this.subtitleLabel = subtitleLabelPar;
        this.secondIcon = secondIconPar;
        this.container = containerPar;

    }

    /**
     * The scheduled change date call screen's binding, inflated from
     * R.layout.scheduled_change_date_call through the app's data binder mapper.
     */
    public static IconTextBindingBase inflate(LayoutInflater inflater) {
        // The result is cast to IconTextBindingBase, so the binding produced for this layout must
        // be a subclass of it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.scheduled_change_date_call, null, false);
    }
}
