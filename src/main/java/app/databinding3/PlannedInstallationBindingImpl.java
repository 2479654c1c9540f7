/*
 * Binds the planned installation screen to a PlannedInstallationViewModel. The constructor looks
 * up the views and wires the buttons and pull to refresh to the view model. Each executeBindings
 * pass then renders the installation state LiveData. Fixed labels go through the binding
 * component's text binder once per invalidateAll, while everything else is redrawn from the model
 * on each pass. The nested header binding shares the screen's lifecycle owner.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import app.planned.adapter.InstallationAdapterKtKt;
import app.planned.adapter.UserInstallationAdapter;
import com.selvozo.crow.R;
import com.selvozo.crow.planned.presentation.model.PlannedInstallationModel;

import java.util.Collections;

import planned.viewmodel.PlannedInstallationViewModel;

/**
 * The planned installation screen (layout planned_installation_fragment), as the app's mapper binds it:
 * the greeting, the booking's status, date and time, the change-date and add-administrator buttons,
 * the pull to refresh and the list of who will be at home, from the model's installation state (as
 * PlannedInstallationFragmentBinding, the decompiled form, binds them).
 */
public final class PlannedInstallationBindingImpl extends PlannedInstallationBinding {

    public PlannedInstallationBindingImpl(DataBindingComponent component, View root) {
        // The root view itself is the SwipeRefreshLayout, and the included header layout gets its
        // own HeaderBindingImpl.
        super(component, root, (MaterialButton) root.findViewById(R.id.add_admin_button), (TextView) root.findViewById(R.id.booked_time_text),
            (Button) root.findViewById(R.id.change_date_button), (TextView) root.findViewById(R.id.customer_service_text),
            (TextView) root.findViewById(R.id.booked_date_text), new HeaderBindingImpl(component, root.findViewById(R.id.header_binding)),
            (TextView) root.findViewById(R.id.booking_status_text), (SwipeRefreshLayout) root, (TextView) root.findViewById(R.id.greeting_text),
            (RecyclerView) root.findViewById(R.id.users_list), (TextView) root.findViewById(R.id.who_at_home_subtitle_text),
            (TextView) root.findViewById(R.id.who_at_home_text), (TextView) root.findViewById(R.id.cannot_change_info_text));
        root.setTag(null);
        setRootTag(root);
        // The listeners read mViewModel when they fire, so they work with a view model set after
        // construction and do nothing while it is null.
        changeDateButton.setOnClickListener(v -> {
            PlannedInstallationModel model = mViewModel == null ? null : mViewModel.getInstallationStateView().getValue();
            // Without a loaded installation state the click is ignored; otherwise the booked flag
            // travels with the navigation value.
            if (model != null) mViewModel.getNavigationFlow().setValue(new PlannedInstallationViewModel.TimeSlotsState.BookedTimeSlots(model.isBooked()));
        });
        addAdminButton.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.getNavigationFlow().setValue(PlannedInstallationViewModel.TimeSlotsState.NoTimeSlots.INSTANCE);
        });
        swipeRefresh.setOnRefreshListener(() -> {
            if (mViewModel != null) mViewModel.loadPlannedInstallationData();
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(PlannedInstallationViewModel viewModel) {
        mViewModel = viewModel;
        // Marks bit 2 only; the label bit 4 stays clear, so the fixed labels are not set again.
        markDirty(2L);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header's LiveData bindings then follow the same lifecycle as the screen's.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags = takeDirtyFlags();
        // Bit 4 is set only by invalidateAll (7 = 1 + 2 + 4), so these text keys are bound on the
        // first pass and after each later invalidateAll.
        if ((flags & 4L) != 0L) {
            mBindingComponent.getTextBinder().setTextOrHide(addAdminButton, "add_administrator");
            mBindingComponent.getTextBinder().setTextOrHide(whoAtHomeText, "who_will_be_at_home");
            mBindingComponent.getTextBinder().setTextOrHide(whoAtHomeSubtitleText, "who_will_be_at_home_subtitle");
            mBindingComponent.getTextBinder().setTextOrHide(cannotChangeInfoText, "why_can_not_change_installation_date");
        }
        LiveData<PlannedInstallationModel> state = mViewModel == null ? null : mViewModel.getInstallationStateView();
        updateLiveDataRegistration(0, state);
        // With no view model or no value yet, a freshly built default model is rendered, so the
        // lines below need no null checks.
        PlannedInstallationModel model = state == null || state.getValue() == null ? new PlannedInstallationModel() : state.getValue();
        boolean booked = model.isBooked();
        // True only when changing is offered but not allowed. With canChange false and available
        // true, both explanation texts show while the change-date button stays visible but
        // disabled.
        boolean cannotChange = !model.getCanChangeInstallation() && model.getChangeInstallationAvailable();
        mBindingComponent.getTextBinder().setFormattedText(greetingText, "hi_username", Collections.singletonList(model.getOwnerName()));
        mBindingComponent.getTextBinder().setTextOrHide(bookingStatusText, booked ? "system_installation_scheduled" : "unbooked_installation");
        bookedDateText.setText(model.getBookedDate());
        bookedDateText.setVisibility(booked ? View.VISIBLE : View.GONE);
        bookedTimeText.setText(model.getBookedTime());
        bookedTimeText.setVisibility(booked ? View.VISIBLE : View.GONE);
        mBindingComponent.getTextBinder().setTextOrHide(changeDateButton, booked ? "change_installation_date" : "book_installation_date");
        changeDateButton.setEnabled(model.getCanChangeInstallation());
        changeDateButton.setVisibility(model.getChangeInstallationAvailable() ? View.VISIBLE : View.GONE);
        mBindingComponent.getTextBinder().setFormattedText(customerServiceText, "less_than_48_hours_to_installation_date",
            Collections.singletonList(model.getCustomerServiceNumber()));
        customerServiceText.setVisibility(cannotChange ? View.VISIBLE : View.GONE);
        cannotChangeInfoText.setVisibility(cannotChange ? View.VISIBLE : View.GONE);
        // The spinner follows isLoading, so a pull ends only once the model stops reporting a
        // load.
        swipeRefresh.setRefreshing(model.isLoading());
        // Who will be at home: the people who may be the installation's contact, the chosen one checked;
        // a pick goes to the view model's onUserSelected.
        UserInstallationAdapter users = InstallationAdapterKtKt.ensureAdapter(usersList);
        users.setItems(model.getAvailableUsers());
        // setItems is followed by a full redraw of the list on every pass, whatever changed.
        users.notifyDataSetChanged();
        if (mViewModel != null) users.setOnSelectionChanged(mViewModel.getOnUserSelected());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirties all three bits, including 4 for the fixed labels.
            dirtyFlags = 7L;
        }
        requestRebind();
    }
}
