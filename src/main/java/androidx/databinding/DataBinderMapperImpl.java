package androidx.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.compose.ui.platform.ComposeView;

import app.binding.ContactEditBinding;
import app.databinding.ComposeDataBindingImpl;
import app.databinding3.ComposeItemBinding;
import app.databinding3.ContactAddFragmentBindingImpl;
import app.databinding3.ContactEditPhoneBinding;
import app.databinding3.ContactGroupPickerBinding2;
import app.databinding3.ImageButtonBindingImpl;
import app.databinding3.PhoneItemBinding;
import app.databinding3.ContactGroupTextBinding;
import app.databinding3.ContactItemBinding;
import app.databinding3.ContactLimitBinding;
import app.databinding3.ContactUserItemBindingImpl;
import app.databinding3.PeopleContactsEmptyBinding;
import app.databinding3.ContactUsersFragmentBinding;
import app.databinding3.PhoneInputBinding;
import app.databinding3.PhoneTypeBinding;
import app.databinding3.TextViewBinding;

import com.selvozo.crow.R;

/**
 * The app's merged mapper, which DataBindingUtil takes from the app. It holds the mapper of the
 * app module, com.selvozo, whose dependencies bring in the mappers of the other modules. The
 * mapper is found by its package name, as for a feature module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.selvozo");
    }

    /**
     * compose_view, a ComposeView alone (PinCodeDialogFragment inflates it through DataBindingUtil
     * into a ComposeViewBindingBase), is listed by no module's mapper: it binds here, its root being
     * the ComposeView.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.compose_view) {
            ComposeItemBinding binding = new ComposeItemBinding(bindingComponent, view, (ComposeView) view);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.start_activity) {
            // The start screen (StartActivity): com.selvozo's own mapper binds it as here, but it
            // waits on the other modules' mappers, which are left out.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ComposeDataBindingImpl.viewIdToResourceMap);
            ComposeDataBindingImpl binding = new ComposeDataBindingImpl(bindingComponent, view, (ComposeView) bindings[1]);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.country_code_picker_dialog_item) {
            // The country code picker's row (BindingRecyclerAdapter binds it by its tag): the card and its text.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            TextViewBinding binding = new TextViewBinding(bindingComponent, view, (TextView) bindings[1]);
            binding.titleText.setTag(null);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.item_contact_type) {
            // A contact group row of ContactGroupPicker (BindingRecyclerAdapter binds it by its tag).
            return new ContactItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contact_group_picker_layout) {
            // The contact dialogs' group picker with its error text.
            return new ContactGroupPickerBinding2(bindingComponent, view);
        }
        if (layoutId == R.layout.edit_contact_dialog_fragment) {
            // The edit contact sheet (ContactEditBindingBase.inflate).
            return new ContactEditPhoneBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.add_contact_fragment) {
            // The add contact sheet (ContactAddFragmentBinding.inflate).
            return new ContactAddFragmentBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.phone_number_optional) {
            // A phone row of the contact sheets (included three times in each).
            return new PhoneItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.add_phone_number) {
            // The contact sheets' add-phone row.
            return new ImageButtonBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.contact_users_list_fragment) {
            // The people home's contact list (ContactUsersListForJupiterFragment): its views are tagged
            // binding_1 to binding_7 in the order of the binding's constructor.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null);
            ContactUsersFragmentBinding binding = new ContactUsersFragmentBinding(bindingComponent, view,
                (FloatingActionButton) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4],
                (TextView) bindings[5], (CircularProgressIndicator) bindings[6], (TextView) bindings[7]);
            for (int i = 1; i < 8; i++) {
                ((View) bindings[i]).setTag(null);
            }
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.select_phone_dialog) {
            // The contact dialogs' phone type picker (PhoneTypeJupiterSelector).
            return new PhoneTypeBinding(bindingComponent, view);
        }
        // The rows of the contacts list (ContactUsersListAdapter, the people home's and the onboarding's
        // lists): a contact, a section header, an empty section and a section at its limit.
        if (layoutId == R.layout.people_contact_item) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            ContactUserItemBindingImpl binding = new ContactUserItemBindingImpl(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.people_contact_header_item) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
            ContactGroupTextBinding binding = new ContactGroupTextBinding(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[3]);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.people_contact_empty_item) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
            PeopleContactsEmptyBinding binding = new PeopleContactsEmptyBinding(bindingComponent, view, (TextView) bindings[1]);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.people_contact_limit_reached_item) {
            return new ContactLimitBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.wizard_contact_edit) {
            // The older contact editor's form (ContactFormBindingBase.inflate).
            return new ContactEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_inbox_crow) {
            // The inbox (CrowInboxFragment), its rows and a message (CrowMessageFragment).
            return new app.databinding3.InboxListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.inbox_item) {
            return new app.databinding3.InboxItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.crow_message_fragment) {
            return new app.databinding3.MessageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.planned_installation_fragment) {
            // The planned installation screen (PlannedInstallationFragment), with its included header.
            return new app.databinding3.PlannedInstallationBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.user_planned_installation_item) {
            // A row of its "who will be at home" list (UserInstallationAdapter).
            return new app.databinding3.UserPlannedInstallationItemBinding(bindingComponent, view);
        }
        // The older home's scheduled installation: its time slots (ScheduledChangeDate), the call page of a date that
        // can't be changed (ScheduledChangeDateCall), the property contact (ScheduledChangeContact) and its add step
        // (ScheduledAddAdmin). Their views are tagged binding_N by the slots of each binding.
        if (layoutId == R.layout.scheduled_change_date) {
            return new app.binding.TimeSlotsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.scheduled_change_date_call) {
            return new app.binding.InstallationDateBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.scheduled_change_contact) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
            app.binding.ContactInfoSelectBinding binding = new app.binding.ContactInfoSelectBinding(bindingComponent, view,
                (com.selvozo.tc.ui.controls.ItemList) bindings[6], (com.selvozo.commons.views.Loader) bindings[5],
                (com.selvozo.ui.widget.CustomArcButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2],
                (android.widget.ScrollView) bindings[4]);
            for (int i = 1; i < 4; i++) {
                ((View) bindings[i]).setTag(null);
            }
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.scheduled_add_admin) {
            return new app.binding.AddAdminBinding2(bindingComponent, view);
        }
        if (layoutId == R.layout.wizard_contacts) {
            // The wizard's contacts step (WizardContactsActivity): Next is tagged binding_1, the other views are found
            // by the ids of NextDragListBinding.VIEWS_WITH_IDS.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, app.binding.NextDragListBinding.VIEWS_WITH_IDS);
            app.binding.NextDragListBinding binding = new app.binding.NextDragListBinding(bindingComponent, view,
                (FloatingActionButton) bindings[6], (TextView) bindings[4], (android.widget.LinearLayout) bindings[3],
                (com.selvozo.commons.views.Loader) bindings[2], (com.woxthebox.draglistview.DragListView) bindings[5],
                (com.selvozo.ui.widget.CustomArcButton) bindings[1]);
            view.setTag(null);
            binding.nextButton.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.active_panel) {
            // The older home's screen of a panel that failed to load (ErrorPanelFragment).
            return new app.binding.ActivePanelBinding(bindingComponent, view);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    /** phone_number_input_view, the merge layout that PhoneNumberInputView inflates into itself (PhoneInputBindingBase.inflate). */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (layoutId == R.layout.phone_number_input_view) {
            return new PhoneInputBinding(bindingComponent, views);
        }
        return super.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/country_code_picker_dialog_item_0".equals(tag)) {
            return R.layout.country_code_picker_dialog_item;
        }
        if ("layout/item_contact_type_0".equals(tag)) {
            return R.layout.item_contact_type;
        }
        if ("layout/contact_group_picker_layout_0".equals(tag)) {
            return R.layout.contact_group_picker_layout;
        }
        if ("layout/edit_contact_dialog_fragment_0".equals(tag)) {
            return R.layout.edit_contact_dialog_fragment;
        }
        if ("layout/add_contact_fragment_0".equals(tag)) {
            return R.layout.add_contact_fragment;
        }
        if ("layout/phone_number_optional_0".equals(tag)) {
            return R.layout.phone_number_optional;
        }
        if ("layout/add_phone_number_0".equals(tag)) {
            return R.layout.add_phone_number;
        }
        if ("layout/people_contact_item_0".equals(tag)) {
            return R.layout.people_contact_item;
        }
        if ("layout/people_contact_header_item_0".equals(tag)) {
            return R.layout.people_contact_header_item;
        }
        if ("layout/people_contact_empty_item_0".equals(tag)) {
            return R.layout.people_contact_empty_item;
        }
        if ("layout/people_contact_limit_reached_item_0".equals(tag)) {
            return R.layout.people_contact_limit_reached_item;
        }
        if ("layout/contact_users_list_fragment_0".equals(tag)) {
            return R.layout.contact_users_list_fragment;
        }
        if ("layout/select_phone_dialog_0".equals(tag)) {
            return R.layout.select_phone_dialog;
        }
        if ("layout/wizard_contact_edit_0".equals(tag)) {
            return R.layout.wizard_contact_edit;
        }
        if ("layout/inbox_item_0".equals(tag)) {
            // The inbox's rows: BindingRecyclerAdapter binds each row by its tag.
            return R.layout.inbox_item;
        }
        return super.getLayoutId(tag);
    }
}
