/*
 * Abstract binding for the planned installation screen. It keeps typed references to that layout's
 * views, including the included header's own binding, and leaves setViewModel to a subclass that
 * turns the view model's state into view updates. bind returns the binding that data binding built
 * for an already inflated view of that layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import planned.viewmodel.PlannedInstallationViewModel;

public abstract class PlannedInstallationBinding extends DirtyFlagsBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final MaterialButton addAdminButton;
    public final TextView bookedDateText;
    public final TextView bookedTimeText;
    public final TextView bookingStatusText;
    public final Button changeDateButton;
    public final TextView cannotChangeInfoText;
    public final TextView customerServiceText;
    public final TextView greetingText;
    /**
     * Binding of the included header layout, kept so the subclass can run it, invalidate it and
     * give it a lifecycle owner together with this binding.
     */
    public final HeaderBinding headerBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView usersList;
    public final TextView whoAtHomeSubtitleText;
    public final TextView whoAtHomeText;
    /**
     * Assigned by PlannedInstallationFragmentBinding.setViewModel and read by its click and rebind
     * code.
     */
    public PlannedInstallationViewModel mViewModel;

    /**
     * Arguments are positional and several share a type, so the order in which subclasses pass
     * them is what pairs each field with its view.
     */
    public PlannedInstallationBinding(final DataBindingComponent bindingComponent, final View view, final MaterialButton addAdminButton, final TextView bookedTimeText, final Button changeDateButton, final TextView customerServiceText, final TextView bookedDateText, final HeaderBinding headerBinding, final TextView bookingStatusText, final SwipeRefreshLayout swipeRefresh, final TextView greetingText, final RecyclerView usersList, final TextView whoAtHomeSubtitleText, final TextView whoAtHomeText, final TextView cannotChangeInfoText) {
        super(bindingComponent, view, 2);
        this.addAdminButton = addAdminButton;
        this.bookedTimeText = bookedTimeText;
        this.changeDateButton = changeDateButton;
        this.customerServiceText = customerServiceText;
        this.bookedDateText = bookedDateText;
        this.headerBinding = headerBinding;
        this.bookingStatusText = bookingStatusText;
        this.swipeRefresh = swipeRefresh;
        this.greetingText = greetingText;
        this.usersList = usersList;
        this.whoAtHomeSubtitleText = whoAtHomeSubtitleText;
        this.whoAtHomeText = whoAtHomeText;
        this.cannotChangeInfoText = cannotChangeInfoText;
    }

    public abstract void setViewModel(@Nullable final PlannedInstallationViewModel viewModel);

    public static PlannedInstallationBinding bind(View view) {
        // The cast assumes the binding created for planned_installation_fragment extends this
        // class; otherwise ClassCastException is thrown.
        return (PlannedInstallationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selvozo.crow.R.layout.planned_installation_fragment);
    }
}
