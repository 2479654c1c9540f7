/*
 * Concrete binding for the planned installation screen. It turns a PlannedInstallationViewModel
 * and its installation state LiveData into texts, visibility, enabled states, a clickable customer
 * service number and the user list. It also turns button taps into navigation values on the view
 * model. Setting the view model, a change of the observed LiveData, and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings reads and clears the bits under the lock,
 * registers the LiveData, rebinds the selected views, and then runs the included header's pending
 * bindings. The header binding is invalidated, queried for pending work and given the lifecycle
 * owner together with this binding.
 */
package app.databinding3;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBindingDelegates;
import app.collections.CollectionsHelper;
import app.collections.DefaultSelection;
import app.common.ListUtils;
import app.databinding.adapters.TextViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.listener.CallbackListener;
import app.listener.RefreshListener;
import app.planned.adapter.InstallationAdapterKt;
import app.planned.adapter.UserInstallationAdapter;
import app.text.StringUtils;
import app.ui3.LinkSpan;
import app.translation.TranslationHelper;

import com.google.android.material.button.MaterialButton;
import com.selvozo.crow.planned.presentation.model.PlannedInstallationModel;
import com.selvozo.crow.planned.presentation.model.UserPlannedInstallationModel;

import java.util.Collection;
import java.util.List;

import planned.viewmodel.ClickAction;
import planned.viewmodel.PlannedInstallationViewModel;
import planned.viewmodel.SelectionAction;

public final class PlannedInstallationFragmentBinding extends PlannedInstallationBinding implements CallbackListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(16)).setIncludes(1, new int[] { 13 }, new int[] { 2131493043 }, new String[] { "on_boarding_default_header" });
        (sViewsWithIds = new SparseIntArray()).put(2131296430, 14);
        PlannedInstallationFragmentBinding.sViewsWithIds.put(2131296427, 15);
    }

    /**
     * Bits: 0x1 means the installation state LiveData changed, 0x2 the header changed, 0x8 a view
     * model was set, and 0x10 a full rebind. invalidateAll in the constructor replaces the
     * all-ones start value with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final RefreshListener mRefreshListener;
    public final CallbackListener mAddAdminListener;
    public final CallbackListener mChangeDateListener;
    public PlannedInstallationFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, PlannedInstallationFragmentBinding.sIncludes, PlannedInstallationFragmentBinding.sViewsWithIds));
    }

    private PlannedInstallationFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order from mapBindings: 0 swipe refresh, 2 greeting, 3 status, 4 date, 5 time, 6
        // change date, 7 cannot-change info, 8 customer service, 9 who-at-home, 10 its subtitle,
        // 11 user list, 12 add admin, 13 header binding.
        super(bindingComponent, view, (MaterialButton) bindings[12], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (HeaderBinding) bindings[13], (TextView) bindings[3], (SwipeRefreshLayout) bindings[0], (TextView) bindings[2], (RecyclerView) bindings[11], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[7]);
        final ImageView imageView = (ImageView) bindings[15];
        final LinearLayout linearLayout = (LinearLayout) bindings[14];
        this.prepareBindings();
        this.addAdminButton.setTag((Object) null);
        this.bookedTimeText.setTag((Object) null);
        this.changeDateButton.setTag((Object) null);
        this.customerServiceText.setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        this.bookedDateText.setTag((Object) null);
        final ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            // Makes this binding the header's containing binding; the header's pending work is
            // also run at the end of this class's executeBindings.
            headerBinding.containingBinding = this;
        }
        this.bookingStatusText.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        this.greetingText.setTag((Object) null);
        this.usersList.setTag((Object) null);
        this.whoAtHomeSubtitleText.setTag((Object) null);
        this.whoAtHomeText.setTag((Object) null);
        this.cannotChangeInfoText.setTag((Object) null);
        this.setRootTag(view);
        this.mRefreshListener = new RefreshListener(this);
        // Ids 3 and 2 are the values onClickCallback dispatches on.
        this.mAddAdminListener = new CallbackListener(this, 3);
        this.mChangeDateListener = new CallbackListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final PlannedInstallationViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // 0x8 is inside the 0x19 mask, so a new view model has all of its state read again on
            // the next pass.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public void onClickCallback(final int n) {
        // Id 2 is the change date button and id 3 the add admin button; any other id does nothing.
        if (n != 2) {
            if (n == 3) {
                final PlannedInstallationViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.navigation.setValue(PlannedInstallationViewModel.TimeSlotsState.NoTimeSlots.INSTANCE);
                }
            }
            return;
        }
        final PlannedInstallationViewModel mViewModel2 = this.mViewModel;
        if (mViewModel2 != null) {
            final LiveData<PlannedInstallationModel> installationStateView = mViewModel2.installationStateView;
            if (installationStateView != null) {
                // With no current installation value nothing is posted, so a tap before the first
                // state arrives is dropped. Example: a booked installation posts
                // BookedTimeSlots(true).
                final PlannedInstallationModel plannedInstallationModel = installationStateView.getValue();
                if (plannedInstallationModel != null) {
                    final boolean booked = plannedInstallationModel.isBooked();
                    final PlannedInstallationViewModel.TimeSlotsState.BookedTimeSlots bookedTimeSlots = new PlannedInstallationViewModel.TimeSlotsState.BookedTimeSlots(booked);
                    mViewModel2.navigation.setValue(bookedTimeSlots);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlannedInstallationViewModel mViewModel = this.mViewModel;
        // 0x19 covers a LiveData change, a new view model and a full rebind. A header change (0x2)
        // alone falls outside both this mask and 0x10, so that pass only reruns the header's
        // bindings at the end.
        final long n = mDirtyFlags & 0x19L;
        boolean canChangeInstallation = false;
        String bookedTime = null;
        ClickAction onTelephoneChanged;
        String buttonKey;
        boolean loading;
        boolean changeInstallationAvailable;
        String customerServiceNumber;
        String statusKey;
        String bookedDate;
        List<UserPlannedInstallationModel> list;
        String ownerUserName;
        boolean booked;
        boolean showCannotChangeInfo;
        SelectionAction onUserSelected;
        if (n != 0L) {
            MutableLiveData<PlannedInstallationModel> installationStateView;
            if (mViewModel != null) {
                installationStateView = mViewModel.installationStateView;
                onTelephoneChanged = mViewModel.onTelephoneChanged;
                onUserSelected = mViewModel.onUserSelected;
            }
            else {
                onUserSelected = null;
                installationStateView = null;
                onTelephoneChanged = null;
            }
            // Registering slot 0 on every pass moves the observer to the current view model's
            // LiveData, or removes it when there is none. Changes then come back through
            // onFieldChange with id 0. LiveData is only observed while a lifecycle owner is set.
            this.updateLiveDataRegistration(0, installationStateView);
            PlannedInstallationModel plannedInstallationModel;
            if (installationStateView != null) {
                plannedInstallationModel = installationStateView.getValue();
            }
            else {
                plannedInstallationModel = null;
            }
            if (plannedInstallationModel != null) {
                bookedDate = plannedInstallationModel.getBookedDate();
                loading = plannedInstallationModel.isLoading();
                list = plannedInstallationModel.getUsers();
                booked = plannedInstallationModel.isBooked();
                changeInstallationAvailable = plannedInstallationModel.getChangeInstallationAvailable();
                bookedTime = plannedInstallationModel.getBookedTime();
                customerServiceNumber = plannedInstallationModel.getCustomerServiceNumber();
                ownerUserName = plannedInstallationModel.getOwnerUserName();
                canChangeInstallation = plannedInstallationModel.getCanChangeInstallation();
            }
            else {
                // Without a model, every flag is false and every text null, so the screen binds as
                // unbooked with an empty user list.
                canChangeInstallation = false;
                loading = false;
                booked = false;
                changeInstallationAvailable = false;
                list = null;
                bookedDate = null;
                customerServiceNumber = null;
                ownerUserName = null;
            }
            if (n != 0L) {
                mDirtyFlags |= booked ? 320L : 160L;
            }
            // Example: booked true selects change_installation_date and
            // system_installation_scheduled; booked false selects the book and unbooked keys.
            buttonKey = booked ? "change_installation_date" : "book_installation_date";
            statusKey = booked ? "system_installation_scheduled" : "unbooked_installation";
            // The date can no longer be changed by the user, only through customer service
            showCannotChangeInfo = !canChangeInstallation & changeInstallationAvailable;
        }
        else {
            loading = false;
            booked = false;
            changeInstallationAvailable = false;
            showCannotChangeInfo = false;
            customerServiceNumber = null;
            buttonKey = null;
            bookedDate = null;
            onTelephoneChanged = null;
            statusKey = null;
            ownerUserName = null;
            list = null;
            onUserSelected = null;
        }
        // 0x10 comes only from invalidateAll, so the listeners and the fixed translated labels are
        // set on the first pass and after each full invalidation, not on every state change.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.addAdminButton.setOnClickListener(this.mAddAdminListener);
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.addAdminButton, "add_administrator");
            this.changeDateButton.setOnClickListener(this.mChangeDateListener);
            this.swipeRefresh.setOnRefreshListener(this.mRefreshListener);
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.whoAtHomeSubtitleText, "who_will_be_at_home_subtitle");
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.whoAtHomeText, "who_will_be_at_home");
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.cannotChangeInfoText, "why_can_not_change_installation_date");
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            TextViewBindings.setText(this.bookedTimeText, bookedTime);
            ViewBindingDelegates.setVisible(this.bookedTimeText, booked);
            // changeInstallationAvailable decides whether the button shows, and
            // canChangeInstallation whether it can be tapped. With available true and canChange
            // false, the button shows disabled and both info texts appear.
            this.changeDateButton.setEnabled(canChangeInstallation);
            ViewBindingDelegates.setVisible(this.changeDateButton, changeInstallationAvailable);
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.changeDateButton, buttonKey);
            ViewBindingDelegates.setVisible(this.customerServiceText, showCannotChangeInfo);
            final TranslationHelper translationHelper = this.bindingComponent.getTranslationHelper();
            final TextView customerServiceText = this.customerServiceText;
            // The number is passed to the translation as its argument and is then located in the
            // resulting text.
            translationHelper.setText(customerServiceText, "less_than_48_hours_to_installation_date", ListUtils.listOf(customerServiceNumber));
            // Make the customer service number inside the text clickable
            final SpannableString spannableString = new SpannableString(customerServiceText.getText());
            final LinkSpan linkSpan = new LinkSpan(customerServiceText, onTelephoneChanged, customerServiceNumber);
            final CharSequence text = customerServiceText.getText();
            // Example: for the text "Call 555" with number "555", start is 5 and the span covers 5
            // to 8. When the number is not found, start is negative and the plain translated text
            // stays.
            final int start = StringUtils.indexOf(text, customerServiceNumber, 0, false, 6);
            if (start >= 0) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow with text
                // inserted at its edges. LinkMovementMethod is what lets the span receive taps.
                spannableString.setSpan(linkSpan, start, customerServiceNumber.length() + start, 33);
                customerServiceText.setMovementMethod(LinkMovementMethod.getInstance());
                customerServiceText.setText(spannableString);
                // The content description gets the same text, so accessibility services read the
                // full sentence including the number.
                customerServiceText.setContentDescription(spannableString);
            }
            TextViewBindings.setText(this.bookedDateText, bookedDate);
            ViewBindingDelegates.setVisible(this.bookedDateText, booked);
            this.bindingComponent.getTranslationHelper().setTextOrHide(this.bookingStatusText, statusKey);
            // The spinner shows exactly while the model reports loading; a null model turns it
            // off.
            this.swipeRefresh.setRefreshing(loading);
            final TranslationHelper translationHelper2 = this.bindingComponent.getTranslationHelper();
            final TextView greetingText = this.greetingText;
            translationHelper2.setText(greetingText, "hi_username", ListUtils.listOf(ownerUserName));
            final RecyclerView usersList = this.usersList;
            final boolean empty = ((List) InstallationAdapterKt.getUserAdapter(usersList).items).isEmpty();
            final DefaultSelection emptyList = DefaultSelection.INSTANCE;
            if (empty) {
                final UserInstallationAdapter userInstallationAdapter = InstallationAdapterKt.getUserAdapter(usersList);
                // The adapter always receives a fresh mutable copy, with DefaultSelection.INSTANCE
                // used in place of a null list, and is then told that the whole data set changed.
                userInstallationAdapter.items = CollectionsHelper.toMutableList((Collection) (list == null ? emptyList : list));
                userInstallationAdapter.notifyDataSetChanged();
            }
            else {
                final UserInstallationAdapter userInstallationAdapter2 = InstallationAdapterKt.getUserAdapter(usersList);
                userInstallationAdapter2.items = CollectionsHelper.toMutableList((Collection) (list == null ? emptyList : list));
                userInstallationAdapter2.notifyDataSetChanged();
            }
            // The item click action is replaced on every pass, so a new view model's
            // onUserSelected takes effect and a null one clears it.
            InstallationAdapterKt.getUserAdapter(usersList).onItemClick = onUserSelected;
            ViewBindingDelegates.setVisible(this.cannotChangeInfoText, showCannotChangeInfo);
        }
        // Runs the header's own bindings in the same pass; this is how a header change (bit 0x2)
        // gets applied.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; nothing is lost because 0x10 is inside the 0x19 mask and
            // reads everything again.
            this.mDirtyFlags = 16L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final int n2, final Object o) {
        boolean changed = false;
        // Slot 0 is the installation state LiveData and slot 1 the header binding. Only a
        // whole-object change (field id 0) marks a bit; other field ids return false.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final HeaderBinding headerBinding = (HeaderBinding) o;
            if (n2 == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        final LiveData<?> installationStateView = (LiveData<?>) o;
        if (n2 == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
