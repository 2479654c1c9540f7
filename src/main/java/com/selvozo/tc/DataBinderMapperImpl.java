/*
 * Turns this module's layout resource ids and layout tag strings into binding objects. A static
 * SparseIntArray gives each R.layout id a local number from 1 to 65. getDataBinder splits that
 * number into groups of 50, checks the root view's tag string, and then builds the binding. It
 * either hands the view to the binding's own constructor or collects child views with
 * ViewDataBinding.mapBindings and wires them in. getLayoutId does the reverse lookup from tag
 * string to R.layout id, and collectDependencies lists the mappers of other packages. The
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, sKeys and the switch cases must stay in step.
 */
package com.selvozo.tc;

import app.binding.AccountBinding2;
import binding.AccountChangePasswordBinding;
import app.binding.ActivityTermsBinding;
import app.binding.ComponentsBinding;
import app.binding.ComponentsExtraItemBinding;
import app.binding.ComponentsKitItemBinding;
import binding.ContentArcVideoConsentDialogBinding;
import binding.ContentViewMessageBinding;
import binding.DeleteMyAccountFailedBinding;
import binding.DeleteMyAccountSuccessfulBinding;
import binding.DiyInfoBinding;
import app.binding.ForgotPasswordBinding;
import app.binding.FragmentHelpCenterBinding;
import app.binding.FragmentMessageBinding;
import app.binding.FragmentPanelBinding;
import app.binding.HistoryBinding;
import app.binding.LoaderLongRunningBinding;
import app.binding.PanelActivateBinding;
import app.binding.PanelActiveBinding;
import app.binding.PanelErrorBinding;
import app.binding.PanelListBinding;
import app.binding.PanelProductListsBinding;
import app.binding.PanelScheduledBinding;
import app.binding.PanelWorkingBinding;
import app.binding.PasswordBinding;
import binding.PasswordDialogForAccountBinding;
import binding.PhotoShowBinding;
import binding.PhotoTakeBinding;
import app.binding.RegistrationStep1Binding;
import app.binding.RegistrationStep2Binding;
import app.binding.RegistrationStep3Binding;
import binding.RegistrationStep4Binding;
import binding.ScheduledAddAdminBinding;
import binding.ScheduledChangeContactBinding;
import binding.ScheduledChangeDateBinding;
import binding.ScheduledChangeDateCallBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsCodesBinding;
import app.binding.SettingsCodesEditBinding;
import binding.SettingsContactsBinding;
import app.binding.SettingsDirectionsBinding;
import app.binding.SettingsLockBinding;
import app.binding.SettingsLocksBinding;
import app.binding.SettingsNotificationsBinding;
import app.binding.SettingsPanelBinding;
import app.binding.SettingsSecurityQuestion1Binding;
import app.binding.SettingsSecurityQuestion2Binding;
import app.binding.SettingsSmartplugBinding;
import app.binding.SettingsSmartplugTimerEditBinding;
import app.binding.SettingsSmartplugTimerItemBinding;
import binding.SettingsSmartplugsBinding;
import binding.SettingsUsersBinding;
import binding.SettingsUsersDetailsBinding;
import app.binding.SettingsWifiBinding;
import app.binding.SettingsWifiConnectBinding;
import app.binding.TitleBarBinding;
import binding.VerifyPinBinding;
import binding.VideoConsentSettingsFragmentBinding;
import app.binding.ContactEditBinding;
import binding.WizardContactsBinding;
import binding.WizardContactsInfoBinding;
import app.binding.WizardDirectionsBinding;
import app.binding.WizardSecurityQuestion1Binding;
import app.binding.WizardSecurityQuestion2Binding;
import app.binding.WizardStartBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.commons.views.Loader;
import com.selvozo.commons.views.arming.AlarmStatusIcon;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.controls.TitleBar;
import com.selvozo.tc.ui.home.TopBar;
import com.selvozo.tc.ui.panel.ProductLists;
import com.selvozo.tc.ui.panel.products.ProductPanel;
import com.selvozo.ui.widget.CustomArcButton;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 65. Zero is never used, because
   * SparseIntArray.get returns 0 for a key it lacks, so 0 serves as "not one of this module's
   * layouts". getDataBinder divides these numbers into groups of 50, so a new layout needs the
   * next free number, an entry in both lookup tables and a case in the switch of the group its
   * number falls into.
   */
  private static final int LAYOUT_ACCOUNT = 1;

  private static final int LAYOUT_ACCOUNTCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYTERMS = 3;

  private static final int LAYOUT_COMPONENTS = 4;

  private static final int LAYOUT_COMPONENTSEXTRAITEM = 5;

  private static final int LAYOUT_COMPONENTSKITITEM = 6;

  private static final int LAYOUT_CONTENTARCVIDEOCONSENTDIALOG = 7;

  private static final int LAYOUT_CONTENTVIEWMESSAGE = 8;

  private static final int LAYOUT_DELETEMYACCOUNTFAILED = 9;

  private static final int LAYOUT_DELETEMYACCOUNTSUCCESSFUL = 10;

  private static final int LAYOUT_DIYINFO = 11;

  private static final int LAYOUT_FORGOTPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTHELPCENTER = 13;

  private static final int LAYOUT_FRAGMENTMESSAGE = 14;

  private static final int LAYOUT_FRAGMENTPANEL = 15;

  private static final int LAYOUT_HISTORY = 16;

  private static final int LAYOUT_LOADERLONGRUNNING = 17;

  private static final int LAYOUT_PANELACTIVATE = 18;

  private static final int LAYOUT_PANELACTIVE = 19;

  private static final int LAYOUT_PANELERROR = 20;

  private static final int LAYOUT_PANELLIST = 21;

  private static final int LAYOUT_PANELPRODUCTLISTS = 22;

  private static final int LAYOUT_PANELSCHEDULED = 23;

  private static final int LAYOUT_PANELWORKING = 24;

  private static final int LAYOUT_PASSWORD = 25;

  private static final int LAYOUT_PASSWORDDIALOGFORACCOUNT = 26;

  private static final int LAYOUT_PHOTOSHOW = 27;

  private static final int LAYOUT_PHOTOTAKE = 28;

  private static final int LAYOUT_REGISTRATIONSTEP1 = 29;

  private static final int LAYOUT_REGISTRATIONSTEP2 = 30;

  private static final int LAYOUT_REGISTRATIONSTEP3 = 31;

  private static final int LAYOUT_REGISTRATIONSTEP4 = 32;

  private static final int LAYOUT_SCHEDULEDADDADMIN = 33;

  private static final int LAYOUT_SCHEDULEDCHANGECONTACT = 34;

  private static final int LAYOUT_SCHEDULEDCHANGEDATE = 35;

  private static final int LAYOUT_SCHEDULEDCHANGEDATECALL = 36;

  private static final int LAYOUT_SETTINGS = 37;

  private static final int LAYOUT_SETTINGSCODES = 38;

  private static final int LAYOUT_SETTINGSCODESEDIT = 39;

  private static final int LAYOUT_SETTINGSCONTACTS = 40;

  private static final int LAYOUT_SETTINGSDIRECTIONS = 41;

  private static final int LAYOUT_SETTINGSLOCK = 42;

  private static final int LAYOUT_SETTINGSLOCKS = 43;

  private static final int LAYOUT_SETTINGSNOTIFICATIONS = 44;

  private static final int LAYOUT_SETTINGSPANEL = 45;

  private static final int LAYOUT_SETTINGSSECURITYQUESTION1 = 46;

  private static final int LAYOUT_SETTINGSSECURITYQUESTION2 = 47;

  private static final int LAYOUT_SETTINGSSMARTPLUG = 48;

  private static final int LAYOUT_SETTINGSSMARTPLUGTIMEREDIT = 49;

  private static final int LAYOUT_SETTINGSSMARTPLUGTIMERITEM = 50;

  /**
   * This number is bound to the layout named settings_evdavo, not to a layout named after
   * smartplugs. The tag check in its case and the sKeys entry both use the settings_evdavo name,
   * so renaming the layout means changing all three places together.
   */
  private static final int LAYOUT_SETTINGSSMARTPLUGS = 51;

  private static final int LAYOUT_SETTINGSUSERS = 52;

  private static final int LAYOUT_SETTINGSUSERSDETAILS = 53;

  private static final int LAYOUT_SETTINGSWIFI = 54;

  private static final int LAYOUT_SETTINGSWIFICONNECT = 55;

  private static final int LAYOUT_TITLEBAR = 56;

  private static final int LAYOUT_VERIFYPIN = 57;

  private static final int LAYOUT_VIDEOCONSENTSETTINGSFRAGMENT = 58;

  /**
   * This number belongs to the wizard_contact_edit layout, but its case builds a
   * ContactEditBinding. The link between layout and class lives only in the switch case, not in
   * the class name.
   */
  private static final int LAYOUT_WIZARDCONTACTEDIT = 59;

  private static final int LAYOUT_WIZARDCONTACTS = 60;

  private static final int LAYOUT_WIZARDCONTACTSINFO = 61;

  private static final int LAYOUT_WIZARDDIRECTIONS = 62;

  private static final int LAYOUT_WIZARDSECURITYQUESTION1 = 63;

  private static final int LAYOUT_WIZARDSECURITYQUESTION2 = 64;

  private static final int LAYOUT_WIZARDSTART = 65;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. Both getDataBinder
   * overloads read it. The initial capacity of 65 equals the number of entries the static block
   * puts in. Being static, it is filled once when the class is loaded and is shared by every
   * instance of this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each R.layout id is put once. If a key were put twice, the later number would replace the
    // earlier one. A layout left out here makes both getDataBinder overloads return null for it,
    // even though a switch case for its number exists further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account, LAYOUT_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_change_password, LAYOUT_ACCOUNTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components, LAYOUT_COMPONENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_extra_item, LAYOUT_COMPONENTSEXTRAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.components_kit_item, LAYOUT_COMPONENTSKITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_arc_video_consent_dialog, LAYOUT_CONTENTARCVIDEOCONSENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_message, LAYOUT_CONTENTVIEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_my_account_failed, LAYOUT_DELETEMYACCOUNTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_my_account_successful, LAYOUT_DELETEMYACCOUNTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diy_info, LAYOUT_DIYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_center, LAYOUT_FRAGMENTHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_panel, LAYOUT_FRAGMENTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history, LAYOUT_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_long_running, LAYOUT_LOADERLONGRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_activate, LAYOUT_PANELACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_active, LAYOUT_PANELACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_error, LAYOUT_PANELERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_list, LAYOUT_PANELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_product_lists, LAYOUT_PANELPRODUCTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_scheduled, LAYOUT_PANELSCHEDULED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_working, LAYOUT_PANELWORKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password, LAYOUT_PASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_dialog_for_account, LAYOUT_PASSWORDDIALOGFORACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_show, LAYOUT_PHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_take, LAYOUT_PHOTOTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step1, LAYOUT_REGISTRATIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step2, LAYOUT_REGISTRATIONSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step3, LAYOUT_REGISTRATIONSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step4, LAYOUT_REGISTRATIONSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_add_admin, LAYOUT_SCHEDULEDADDADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_change_contact, LAYOUT_SCHEDULEDCHANGECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_change_date, LAYOUT_SCHEDULEDCHANGEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_change_date_call, LAYOUT_SCHEDULEDCHANGEDATECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_codes, LAYOUT_SETTINGSCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_codes_edit, LAYOUT_SETTINGSCODESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_contacts, LAYOUT_SETTINGSCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_directions, LAYOUT_SETTINGSDIRECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_lock, LAYOUT_SETTINGSLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_locks, LAYOUT_SETTINGSLOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_notifications, LAYOUT_SETTINGSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_panel, LAYOUT_SETTINGSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_security_question1, LAYOUT_SETTINGSSECURITYQUESTION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_security_question2, LAYOUT_SETTINGSSECURITYQUESTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_smartplug, LAYOUT_SETTINGSSMARTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_smartplug_timer_edit, LAYOUT_SETTINGSSMARTPLUGTIMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_smartplug_timer_item, LAYOUT_SETTINGSSMARTPLUGTIMERITEM);
    // settings_evdavo is registered under LAYOUT_SETTINGSSMARTPLUGS, so the number 51 and the
    // SettingsSmartplugsBinding class handle that layout. The tag string
    // "layout/settings_evdavo_0" in the case and in sKeys has to match this name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_evdavo, LAYOUT_SETTINGSSMARTPLUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_users, LAYOUT_SETTINGSUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_users_details, LAYOUT_SETTINGSUSERSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_wifi, LAYOUT_SETTINGSWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_wifi_connect, LAYOUT_SETTINGSWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_pin, LAYOUT_VERIFYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_consent_settings_fragment, LAYOUT_VIDEOCONSENTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_contact_edit, LAYOUT_WIZARDCONTACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_contacts, LAYOUT_WIZARDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_contacts_info, LAYOUT_WIZARDCONTACTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_directions, LAYOUT_WIZARDDIRECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_security_question1, LAYOUT_WIZARDSECURITYQUESTION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_security_question2, LAYOUT_WIZARDSECURITYQUESTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_start, LAYOUT_WIZARDSTART);
  }

  /**
   * Builds a new list on every call. It holds five mappers: one from the androidx base adapters
   * package and four from other packages of this program. The capacity passed to ArrayList matches
   * that count. Nothing here is cached, so each call creates new mapper instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvozo.chatbot.DataBinderMapperImpl());
    result.add(new com.selvozo.commons.views.DataBinderMapperImpl());
    result.add(new com.selvozo.ui.DataBinderMapperImpl());
    result.add(new com.selvozo.utils.android.views.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it requires
   * the root view's tag to equal that layout's "layout/<name>_0" string and throws if it does not.
   * Each case then builds one concrete binding. Some cases only call the binding's constructor.
   * Others call mapBindings, cast each slot, construct the binding, mark all flags dirty, clear
   * view tags, attach the binding to the root and invalidate it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.settings_evdavo maps to 51 and R.layout.account maps to 1. A resource
    // id that was never put into the table yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read and checked inside this branch. A view from a layout this mapper does
    // not know therefore returns null even when its tag is null, instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag ends in a plain RuntimeException before any layout-specific check runs. A
      // tag that is present but wrong ends in IllegalArgumentException in the matching case, with
      // the received tag in the message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // With numbers 1 to 65, (n - 1) / 50 gives group 0 for 1..50 and group 1 for 51..65. For
      // example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. Each number must sit in the switch
      // of its own group, or that switch falls through to null.
      if (group == 0) {
        switch(localizedLayoutId) {
          // Shortest form of a case. The tag is compared to a fixed string, and the binding's
          // constructor does all the view lookup. The string is the receiver of equals, so a tag
          // that is not a String fails the match and reaches the throw below.
          case  LAYOUT_ACCOUNT: {
            if ("layout/account_0".equals(tag)) {
              return new AccountBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
          }
          // Longer form of a case. The guard is turned around so a wrong tag throws first, and the
          // rest of the block runs only for the matching layout.
          case  LAYOUT_ACCOUNTCHANGEPASSWORD: {
            if (!"layout/account_change_password_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for account_change_password is invalid. Received: " + tag);
            }
            // The count 3 gives an array with slots 0 to 2. Slot 0 is the root LinearLayout, slot
            // 1 is the button and slot 2 is the loader. The null argument means no included
            // layouts, and sViewsWithIds supplies the id-to-slot table held by the binding class.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                AccountChangePasswordBinding.sViewsWithIds);
            // Each cast states the view class expected at that slot. If the layout's view at that
            // slot is of another class, inflation fails here with ClassCastException.
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            Loader loader2 = (Loader) bindings[2];
            // The constructor takes the loader before the button, the reverse of their slot order.
            // Its parameter order, not the slot numbers, decides which field gets which view.
            AccountChangePasswordBinding binding = new AccountChangePasswordBinding(bindingComponent, view, loader2,
                button1);
            // -1L has all 64 bits set, so every dirty flag the binding keeps is raised. The first
            // binding pass then evaluates every expression instead of only those changed later.
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            // Once the binding holds its views, the bound child views and the root slot get a null
            // tag. In this case that covers the loader and the LinearLayout at slot 0.
            binding.loader.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            // Ties the binding to its root view through a view tag. This happens after the child
            // tags are cleared and before invalidateAll, so the binding is fully wired by the time
            // it is first scheduled.
            binding.setRootTag(view);
            // Runs last in every longer case, after the fields, the dirty flags and the root tag
            // are set. Any pending rebind it schedules therefore sees a complete object.
            binding.invalidateAll();
            return binding;
          }
          // Same short form as the account case. ActivityTermsBinding gets the root view and finds
          // its own child views.
          case  LAYOUT_ACTIVITYTERMS: {
            if ("layout/activity_terms_0".equals(tag)) {
              return new ActivityTermsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
          }
          case  LAYOUT_COMPONENTS: {
            if ("layout/components_0".equals(tag)) {
              return new ComponentsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for components is invalid. Received: " + tag);
          }
          case  LAYOUT_COMPONENTSEXTRAITEM: {
            if ("layout/components_extra_item_0".equals(tag)) {
              return new ComponentsExtraItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for components_extra_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMPONENTSKITITEM: {
            if ("layout/components_kit_item_0".equals(tag)) {
              return new ComponentsKitItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for components_kit_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTENTARCVIDEOCONSENTDIALOG: {
            if ("layout/content_arc_video_consent_dialog_0".equals(tag)) {
              return new ContentArcVideoConsentDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for content_arc_video_consent_dialog is invalid. Received: " + tag);
          }
          // This layout's binding is built from an array of root views. Here the single view is
          // wrapped in a one-element array, so this path and the View[] overload below create the
          // same class through the same constructor.
          case  LAYOUT_CONTENTVIEWMESSAGE: {
            if ("layout/content_view_message_0".equals(tag)) {
              return new ContentViewMessageBinding(bindingComponent, new View[] {view});
            }
            throw new IllegalArgumentException("The tag for content_view_message is invalid. Received: " + tag);
          }
          case  LAYOUT_DELETEMYACCOUNTFAILED: {
            if ("layout/delete_my_account_failed_0".equals(tag)) {
              return new DeleteMyAccountFailedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for delete_my_account_failed is invalid. Received: " + tag);
          }
          case  LAYOUT_DELETEMYACCOUNTSUCCESSFUL: {
            if ("layout/delete_my_account_successful_0".equals(tag)) {
              return new DeleteMyAccountSuccessfulBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for delete_my_account_successful is invalid. Received: " + tag);
          }
          case  LAYOUT_DIYINFO: {
            if ("layout/diy_info_0".equals(tag)) {
              return new DiyInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for diy_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FORGOTPASSWORD: {
            if ("layout/forgot_password_0".equals(tag)) {
              return new ForgotPasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
          }
          // The count 10 gives slots 0 to 9, and slot 0 is the root LinearLayout cleared below.
          // Two ConstraintLayouts sit at slots 7 and 8, and an ImageView at slot 9.
          case  LAYOUT_FRAGMENTHELPCENTER: {
            if (!"layout/fragment_help_center_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_help_center is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null,
                FragmentHelpCenterBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ImageView imageView9 = (ImageView) bindings[9];
            TextView textView6 = (TextView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            // Six TextViews go into the constructor in the order 1, 7 (a layout), 3, 4, 2, 8 (a
            // layout), 6, 5. Because several arguments share the TextView type, swapping two of
            // them still compiles but wires the wrong text into the wrong field.
            FragmentHelpCenterBinding binding = new FragmentHelpCenterBinding(bindingComponent, view, textView1,
                layout7, textView3, textView4, textView2, layout8, textView6, textView5);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            // Only the six TextView fields and the root lose their tags here. The
            // ConstraintLayouts at slots 7 and 8 keep whatever tag they carried.
            binding.textView1.setTag(null);
            binding.textView3.setTag(null);
            binding.textView4.setTag(null);
            binding.textView2.setTag(null);
            binding.textView6.setTag(null);
            binding.textView5.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // The count 7 gives slots 0 to 6, with a ConstraintLayout as root at slot 0.
          case  LAYOUT_FRAGMENTMESSAGE: {
            if (!"layout/fragment_message_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                FragmentMessageBinding.sViewsWithIds);
            ImageView imageView3 = (ImageView) bindings[3];
            LinearLayout layout2 = (LinearLayout) bindings[2];
            Loader loader6 = (Loader) bindings[6];
            RecyclerView recyclerView5 = (RecyclerView) bindings[5];
            TitleBar titleBar1 = (TitleBar) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            FragmentMessageBinding binding = new FragmentMessageBinding(bindingComponent, view, imageView3, layout2,
                loader6, recyclerView5, titleBar1, textView4);
            // Unlike most longer cases, this one does not call initBoundViews and clears no child
            // tags; only the root slot is cleared. The cast of bindings[0] to ConstraintLayout
            // fails if the root of the layout is another class.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Slot 4 holds a FragmentContainerView, and slots 1 and 2 hold a Toolbar and a TopBar.
          // As in fragment_message, only the root at slot 0 loses its tag, and initBoundViews is
          // not called.
          case  LAYOUT_FRAGMENTPANEL: {
            if (!"layout/fragment_panel_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for fragment_panel is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                FragmentPanelBinding.sViewsWithIds);
            Button button3 = (Button) bindings[3];
            Loader loader5 = (Loader) bindings[5];
            FragmentContainerView containerView4 = (FragmentContainerView) bindings[4];
            Toolbar toolbar1 = (Toolbar) bindings[1];
            TopBar topBar2 = (TopBar) bindings[2];
            FragmentPanelBinding binding = new FragmentPanelBinding(bindingComponent, view, button3, loader5,
                containerView4, toolbar1, topBar2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // The count 7 gives a RelativeLayout root at slot 0, a SwipeRefreshLayout at slot 5 and
          // a ListView at slot 6. The two TextViews at slots 1 and 2 lose their tags together with
          // the root.
          case  LAYOUT_HISTORY: {
            if (!"layout/history_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for history is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                HistoryBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ListView listView6 = (ListView) bindings[6];
            Loader loader4 = (Loader) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            SwipeRefreshLayout refreshLayout5 = (SwipeRefreshLayout) bindings[5];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            HistoryBinding binding = new HistoryBinding(bindingComponent, view, textView1, listView6, loader4,
                textView2, refreshLayout5, frameLayout3);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.textView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.textView2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // A three-slot layout: a RelativeLayout root, a TextView at slot 1 and a ProgressBar at
          // slot 2. Only the root tag is cleared.
          case  LAYOUT_LOADERLONGRUNNING: {
            if (!"layout/loader_long_running_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for loader_long_running is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                LoaderLongRunningBinding.sViewsWithIds);
            ProgressBar progressBar2 = (ProgressBar) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            LoaderLongRunningBinding binding = new LoaderLongRunningBinding(bindingComponent, view, progressBar2,
                textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // In this case the root at slot 0 is itself a SwipeRefreshLayout and goes into the
          // constructor. The binding therefore keeps a field pointing at its own root.
          case  LAYOUT_PANELACTIVATE: {
            if (!"layout/panel_activate_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for panel_activate is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                PanelActivateBinding.sViewsWithIds);
            Loader loader2 = (Loader) bindings[2];
            SwipeRefreshLayout refreshLayout0 = (SwipeRefreshLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            PanelActivateBinding binding = new PanelActivateBinding(bindingComponent, view, loader2, refreshLayout0,
                textView1);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            // binding.swipeRefreshLayout is the same object as bindings[0] here, so this line also
            // clears the root's tag. No separate root cast is needed.
            binding.swipeRefreshLayout.setTag(null);
            binding.textView1.setTag(null);
            // tag the root view with its binding
            view.setTag(2131296639, binding);
            binding.invalidateAll();
            return binding;
          }
          // The count 14 gives slots 0 to 13. Slot 0 is again a SwipeRefreshLayout root, and the
          // constructor receives it as refreshLayout0.
          case  LAYOUT_PANELACTIVE: {
            if (!"layout/panel_active_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for panel_active is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 14, null,
                PanelActiveBinding.sViewsWithIds);
            ImageView imageView7 = (ImageView) bindings[7];
            AlarmStatusIcon statusIcon5 = (AlarmStatusIcon) bindings[5];
            RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
            TextView textView1 = (TextView) bindings[1];
            LinearLayout layout11 = (LinearLayout) bindings[11];
            Slider slider12 = (Slider) bindings[12];
            Slider slider10 = (Slider) bindings[10];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            TextView textView9 = (TextView) bindings[9];
            TextView textView8 = (TextView) bindings[8];
            ProductLists productLists13 = (ProductLists) bindings[13];
            SwipeRefreshLayout refreshLayout0 = (SwipeRefreshLayout) bindings[0];
            ScrollView scrollView2 = (ScrollView) bindings[2];
            LinearLayout layout4 = (LinearLayout) bindings[4];
            // The two Sliders are passed as slider12 and then slider10. Since they share a type,
            // this argument order alone decides which slider each field holds. Several other slots
            // are cast above but left out of the constructor.
            PanelActiveBinding binding = new PanelActiveBinding(bindingComponent, view, statusIcon5, relativeLayout6,
                textView1, layout11, slider12, slider10, textView9, textView8, productLists13, refreshLayout0,
                scrollView2);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.textView1.setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            // tag the root view with its binding
            view.setTag(2131296639, binding);
            binding.invalidateAll();
            return binding;
          }
          // The count 8 gives slots 0 to 7, with a SwipeRefreshLayout root that the constructor
          // receives. Like panel_activate, it ends by tagging the root with the fixed integer key
          // instead of calling setRootTag.
          case  LAYOUT_PANELERROR: {
            if (!"layout/panel_error_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for panel_error is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                PanelErrorBinding.sViewsWithIds);
            LinearLayout layout2 = (LinearLayout) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            SwipeRefreshLayout refreshLayout0 = (SwipeRefreshLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            Loader loader7 = (Loader) bindings[7];
            Toolbar toolbar3 = (Toolbar) bindings[3];
            TopBar topBar4 = (TopBar) bindings[4];
            PanelErrorBinding binding = new PanelErrorBinding(bindingComponent, view, textView6, refreshLayout0,
                textView1, loader7, toolbar3, topBar4);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.swipeRefreshLayout.setTag(null);
            binding.textView1.setTag(null);
            // tag the root view with its binding
            view.setTag(2131296639, binding);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_PANELLIST: {
            if ("layout/panel_list_0".equals(tag)) {
              return new PanelListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for panel_list is invalid. Received: " + tag);
          }
          // The count 9 gives slots 0 to 8. Four ProductPanel views sit at slots 2 to 5.
          case  LAYOUT_PANELPRODUCTLISTS: {
            if (!"layout/panel_product_lists_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for panel_product_lists is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
                PanelProductListsBinding.sViewsWithIds);
            LinearLayout layout6 = (LinearLayout) bindings[6];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView1 = (TextView) bindings[1];
            ProductPanel productPanel3 = (ProductPanel) bindings[3];
            ProductPanel productPanel2 = (ProductPanel) bindings[2];
            ProductPanel productPanel4 = (ProductPanel) bindings[4];
            ProductPanel productPanel5 = (ProductPanel) bindings[5];
            // The ProductPanels are passed in the order 3, 2, 4, 5. All four share one type, so
            // the constructor's parameter order, not the slot number, decides which field receives
            // which panel.
            PanelProductListsBinding binding = new PanelProductListsBinding(bindingComponent, view, layout6,
                imageView8, textView1, productPanel3, productPanel2, productPanel4, productPanel5);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.textView1.setTag(null);
            // Every ProductPanel field, the TextView at slot 1 and the LinearLayout root lose
            // their tags. The ImageViews at slots 7 and 8 and the layout at slot 6 keep theirs.
            binding.productPanel3.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.productPanel2.setTag(null);
            binding.productPanel4.setTag(null);
            binding.productPanel5.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_PANELSCHEDULED: {
            if ("layout/panel_scheduled_0".equals(tag)) {
              return new PanelScheduledBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for panel_scheduled is invalid. Received: " + tag);
          }
          case  LAYOUT_PANELWORKING: {
            if ("layout/panel_working_0".equals(tag)) {
              return new PanelWorkingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for panel_working is invalid. Received: " + tag);
          }
          case  LAYOUT_PASSWORD: {
            if ("layout/password_0".equals(tag)) {
              return new PasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for password is invalid. Received: " + tag);
          }
          // The count 6 gives a ConstraintLayout root, a TextView at slot 1, a TextInputEditText
          // at slot 2, a CustomArcButton at slot 3, an ImageView at slot 4 and a TextInputLayout
          // at slot 5.
          case  LAYOUT_PASSWORDDIALOGFORACCOUNT: {
            if (!"layout/password_dialog_for_account_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for password_dialog_for_account is invalid. Received: " + tag);
            }
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                PasswordDialogForAccountBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            CustomArcButton button3 = (CustomArcButton) bindings[3];
            TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
            TextInputEditText editText2 = (TextInputEditText) bindings[2];
            // The constructor takes four child views. The TextInputLayout at slot 5 is cast above
            // but not passed.
            PasswordDialogForAccountBinding binding = new PasswordDialogForAccountBinding(bindingComponent, view,
                imageView4, textView1, button3, editText2);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView1.setTag(null);
            binding.button3.setTag(null);
            binding.editText2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_PHOTOSHOW: {
            if (!"layout/photo_show_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for photo_show is invalid. Received: " + tag);
            }
            // The count 5 gives a RelativeLayout root and four child slots. Two of them are
            // ImageViews, passed in the order 4 then 2.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
                PhotoShowBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView2 = (ImageView) bindings[2];
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            PhotoShowBinding binding = new PhotoShowBinding(bindingComponent, view, imageView4, imageView2, button1,
                textView3);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_PHOTOTAKE: {
            if (!"layout/photo_take_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for photo_take is invalid. Received: " + tag);
            }
            // The count 13 gives slots 0 to 12. Ten of them are ImageViews passed in the order 4,
            // 10, 11, 9, 8, 2, 5, 12, 6, 7. Since all are the same type, reordering the arguments
            // compiles but assigns images to the wrong fields.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null,
                PhotoTakeBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            ImageView imageView10 = (ImageView) bindings[10];
            ImageView imageView11 = (ImageView) bindings[11];
            ImageView imageView9 = (ImageView) bindings[9];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView12 = (ImageView) bindings[12];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            PhotoTakeBinding binding = new PhotoTakeBinding(bindingComponent, view, imageView4, imageView10,
                imageView11, imageView9, imageView8, imageView2, textView1, imageView5, imageView12, imageView6,
                imageView7, textView3);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.textView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Short form again. Each of the four registration step layouts has its own tag string
          // and its own binding class.
          case  LAYOUT_REGISTRATIONSTEP1: {
            if ("layout/registration_step1_0".equals(tag)) {
              return new RegistrationStep1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for registration_step1 is invalid. Received: " + tag);
          }
          case  LAYOUT_REGISTRATIONSTEP2: {
            if ("layout/registration_step2_0".equals(tag)) {
              return new RegistrationStep2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for registration_step2 is invalid. Received: " + tag);
          }
          case  LAYOUT_REGISTRATIONSTEP3: {
            if ("layout/registration_step3_0".equals(tag)) {
              return new RegistrationStep3Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for registration_step3 is invalid. Received: " + tag);
          }
          case  LAYOUT_REGISTRATIONSTEP4: {
            if ("layout/registration_step4_0".equals(tag)) {
              return new RegistrationStep4Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for registration_step4 is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEDADDADMIN: {
            if ("layout/scheduled_add_admin_0".equals(tag)) {
              return new ScheduledAddAdminBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for scheduled_add_admin is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEDCHANGECONTACT: {
            if (!"layout/scheduled_change_contact_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for scheduled_change_contact is invalid. Received: " + tag);
            }
            // The count 7 gives a RelativeLayout root, an ItemList at slot 6 and a Loader at slot
            // 5. The button and both TextViews lose their tags together with the root.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                ScheduledChangeContactBinding.sViewsWithIds);
            ItemList itemList6 = (ItemList) bindings[6];
            Loader loader5 = (Loader) bindings[5];
            CustomArcButton button3 = (CustomArcButton) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ScrollView scrollView4 = (ScrollView) bindings[4];
            ScheduledChangeContactBinding binding = new ScheduledChangeContactBinding(bindingComponent, view,
                itemList6, loader5, button3, textView1, textView2, scrollView4);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.button3.setTag(null);
            binding.textView1.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.textView2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SCHEDULEDCHANGEDATE: {
            if ("layout/scheduled_change_date_0".equals(tag)) {
              return new ScheduledChangeDateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for scheduled_change_date is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEDCHANGEDATECALL: {
            if ("layout/scheduled_change_date_call_0".equals(tag)) {
              return new ScheduledChangeDateCallBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for scheduled_change_date_call is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGS: {
            if ("layout/settings_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSCODES: {
            if ("layout/settings_codes_0".equals(tag)) {
              return new SettingsCodesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_codes is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSCODESEDIT: {
            if ("layout/settings_codes_edit_0".equals(tag)) {
              return new SettingsCodesEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_codes_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSCONTACTS: {
            if (!"layout/settings_contacts_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_contacts is invalid. Received: " + tag);
            }
            // With 19 slots, this is the largest array built in this method. Three DragListViews
            // sit at slots 6, 8 and 10, and a FloatingActionButton at slot 18.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 19, null,
                SettingsContactsBinding.sViewsWithIds);
            LinearLayout layout14 = (LinearLayout) bindings[14];
            TextView textView15 = (TextView) bindings[15];
            LinearLayout layout16 = (LinearLayout) bindings[16];
            TextView textView17 = (TextView) bindings[17];
            LinearLayout layout12 = (LinearLayout) bindings[12];
            TextView textView13 = (TextView) bindings[13];
            ScrollView scrollView3 = (ScrollView) bindings[3];
            Loader loader2 = (Loader) bindings[2];
            FloatingActionButton actionButton18 = (FloatingActionButton) bindings[18];
            LinearLayout layout11 = (LinearLayout) bindings[11];
            TextView textView9 = (TextView) bindings[9];
            DragListView dragListView10 = (DragListView) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            TextView textView7 = (TextView) bindings[7];
            DragListView dragListView8 = (DragListView) bindings[8];
            TextView textView5 = (TextView) bindings[5];
            DragListView dragListView6 = (DragListView) bindings[6];
            TitleBar titleBar1 = (TitleBar) bindings[1];
            // Eighteen child views are passed in one long argument list, with many TextViews and
            // LinearLayouts in a row. An argument moved within a run of the same type still
            // compiles but rewires the fields.
            SettingsContactsBinding binding = new SettingsContactsBinding(bindingComponent, view, layout14,
                textView15, layout16, textView17, layout12, textView13, scrollView3, loader2, actionButton18,
                layout11, textView9, dragListView10, textView4, textView7, dragListView8, textView5, dragListView6,
                titleBar1);
            // No initBoundViews call and no child tag clearing here; only the RelativeLayout root
            // loses its tag before setRootTag.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SETTINGSDIRECTIONS: {
            if (!"layout/settings_directions_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_directions is invalid. Received: " + tag);
            }
            // The count 6 gives a ScrollView root at slot 0. The edit field at slot 1 and the
            // button at slot 2 are cleared below along with it.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                SettingsDirectionsBinding.sViewsWithIds);
            EditText editText1 = (EditText) bindings[1];
            Loader loader5 = (Loader) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            CustomArcButton button2 = (CustomArcButton) bindings[2];
            TitleBar titleBar3 = (TitleBar) bindings[3];
            SettingsDirectionsBinding binding = new SettingsDirectionsBinding(bindingComponent, view, editText1,
                loader5, textView4, button2, titleBar3);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.editText1.setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            binding.button2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SETTINGSLOCK: {
            if ("layout/settings_lock_0".equals(tag)) {
              return new SettingsLockBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_lock is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSLOCKS: {
            if ("layout/settings_locks_0".equals(tag)) {
              return new SettingsLocksBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_locks is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSNOTIFICATIONS: {
            if ("layout/settings_notifications_0".equals(tag)) {
              return new SettingsNotificationsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSPANEL: {
            if ("layout/settings_panel_0".equals(tag)) {
              return new SettingsPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_panel is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSSECURITYQUESTION1: {
            if (!"layout/settings_security_question1_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_security_question1 is invalid. Received: " + tag);
            }
            // The count 13 gives a ScrollView root. Two TextInputEditText fields sit at slots 12
            // and 8, and they are passed in that order.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null,
                SettingsSecurityQuestion1Binding.sViewsWithIds);
            TextInputEditText editText12 = (TextInputEditText) bindings[12];
            TextInputEditText editText8 = (TextInputEditText) bindings[8];
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView9 = (ImageView) bindings[9];
            LinearLayout layout4 = (LinearLayout) bindings[4];
            Loader loader3 = (Loader) bindings[3];
            TitleBar titleBar2 = (TitleBar) bindings[2];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            SettingsSecurityQuestion1Binding binding = new SettingsSecurityQuestion1Binding(bindingComponent, view,
                editText12, editText8, button1, textView5, layout4, loader3, titleBar2, textView6, textView7,
                textView10, textView11);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            // Only the button and the ScrollView root lose their tags. The two edit fields and the
            // TextViews keep theirs.
            binding.button1.setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SETTINGSSECURITYQUESTION2: {
            if ("layout/settings_security_question2_0".equals(tag)) {
              return new SettingsSecurityQuestion2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_security_question2 is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSSMARTPLUG: {
            if ("layout/settings_smartplug_0".equals(tag)) {
              return new SettingsSmartplugBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_smartplug is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSSMARTPLUGTIMEREDIT: {
            if ("layout/settings_smartplug_timer_edit_0".equals(tag)) {
              return new SettingsSmartplugTimerEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_smartplug_timer_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSSMARTPLUGTIMERITEM: {
            if ("layout/settings_smartplug_timer_item_0".equals(tag)) {
              return new SettingsSmartplugTimerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_smartplug_timer_item is invalid. Received: " + tag);
          }
        }
        // Reached only when a number from 1 to 50 has no case in the switch above. Every number in
        // that range has one, so a layout that was renumbered or left out of this switch falls
        // through to null here instead of throwing.
        return null;
      }
      // Group 1 covers the numbers 51 to 65. No number above 65 exists, so no branch for group 2
      // or higher is written.
      if (group == 1) {
        switch(localizedLayoutId) {
          // 51 is the first number in this group, since (51 - 1) / 50 = 1. Moving this case into
          // the group 0 switch would make it unreachable.
          case  LAYOUT_SETTINGSSMARTPLUGS: {
            if (!"layout/settings_evdavo_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_evdavo is invalid. Received: " + tag);
            }
            // The count 3 gives a RelativeLayout root, a Loader at slot 1 and an ItemList at slot
            // 2. Only the root loses its tag, and initBoundViews is not called.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                SettingsSmartplugsBinding.sViewsWithIds);
            ItemList itemList2 = (ItemList) bindings[2];
            Loader loader1 = (Loader) bindings[1];
            SettingsSmartplugsBinding binding = new SettingsSmartplugsBinding(bindingComponent, view, itemList2,
                loader1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SETTINGSUSERS: {
            if ("layout/settings_users_0".equals(tag)) {
              return new SettingsUsersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_users is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSUSERSDETAILS: {
            if ("layout/settings_users_details_0".equals(tag)) {
              return new SettingsUsersDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for settings_users_details is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSWIFI: {
            if (!"layout/settings_wifi_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_wifi is invalid. Received: " + tag);
            }
            // The count 9 gives a LinearLayout root. Two ListViews at slots 8 and 7 are passed in
            // that order, next to two TextViews at slots 2 and 1 that are also out of slot order.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
                SettingsWifiBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            ListView listView8 = (ListView) bindings[8];
            TextView textView1 = (TextView) bindings[1];
            ListView listView7 = (ListView) bindings[7];
            ScrollView scrollView5 = (ScrollView) bindings[5];
            TitleBar titleBar3 = (TitleBar) bindings[3];
            Loader loader6 = (Loader) bindings[6];
            SwipeRefreshLayout refreshLayout4 = (SwipeRefreshLayout) bindings[4];
            SettingsWifiBinding binding = new SettingsWifiBinding(bindingComponent, view, textView2, listView8,
                textView1, listView7, scrollView5, titleBar3, loader6, refreshLayout4);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.textView2.setTag(null);
            binding.textView1.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_SETTINGSWIFICONNECT: {
            if (!"layout/settings_wifi_connect_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_wifi_connect is invalid. Received: " + tag);
            }
            // The count 7 gives a RelativeLayout root, a TextInputEditText at slot 1 and a
            // TextInputLayout at slot 6. Unlike password_dialog_for_account, this case does pass
            // the TextInputLayout to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                SettingsWifiConnectBinding.sViewsWithIds);
            ImageView imageView3 = (ImageView) bindings[3];
            CustomArcButton button2 = (CustomArcButton) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextInputEditText editText1 = (TextInputEditText) bindings[1];
            TextInputLayout inputLayout6 = (TextInputLayout) bindings[6];
            SettingsWifiConnectBinding binding = new SettingsWifiConnectBinding(bindingComponent, view, imageView3,
                button2, textView4, textView5, editText1, inputLayout6);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.button2.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.editText1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_TITLEBAR: {
            if (!"layout/title_bar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
            }
            // The count 4 gives a LinearLayout root, an ImageButton at slot 1 and two TextViews.
            // initBoundViews is not called, and only the root tag is cleared.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                TitleBarBinding.sViewsWithIds);
            ImageButton imageButton1 = (ImageButton) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TitleBarBinding binding = new TitleBarBinding(bindingComponent, view, imageButton1, textView2,
                textView3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_VERIFYPIN: {
            if ("layout/verify_pin_0".equals(tag)) {
              return new VerifyPinBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for verify_pin is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOCONSENTSETTINGSFRAGMENT: {
            if ("layout/video_consent_settings_fragment_0".equals(tag)) {
              return new VideoConsentSettingsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_consent_settings_fragment is invalid. Received: " + tag);
          }
          // The tag names wizard_contact_edit, but the object built is a ContactEditBinding. Only
          // this case links the two.
          case  LAYOUT_WIZARDCONTACTEDIT: {
            if ("layout/wizard_contact_edit_0".equals(tag)) {
              return new ContactEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for wizard_contact_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_WIZARDCONTACTS: {
            if (!"layout/wizard_contacts_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for wizard_contacts is invalid. Received: " + tag);
            }
            // The count 7 gives a RelativeLayout root, a DragListView at slot 5 and a
            // FloatingActionButton at slot 6. Only the button at slot 1 and the root lose their
            // tags.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                WizardContactsBinding.sViewsWithIds);
            FloatingActionButton actionButton6 = (FloatingActionButton) bindings[6];
            TextView textView4 = (TextView) bindings[4];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            Loader loader2 = (Loader) bindings[2];
            DragListView dragListView5 = (DragListView) bindings[5];
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            WizardContactsBinding binding = new WizardContactsBinding(bindingComponent, view, actionButton6,
                textView4, layout3, loader2, dragListView5, button1);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_WIZARDCONTACTSINFO: {
            if (!"layout/wizard_contacts_info_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for wizard_contacts_info is invalid. Received: " + tag);
            }
            // The smallest longer case in this group: a LinearLayout root, a button at slot 1 and
            // a TextView at slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
                WizardContactsInfoBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            WizardContactsInfoBinding binding = new WizardContactsInfoBinding(bindingComponent, view, textView2,
                button1);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            ((LinearLayout) bindings[0]).setTag(null);
            binding.button1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_WIZARDDIRECTIONS: {
            if (!"layout/wizard_directions_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for wizard_directions is invalid. Received: " + tag);
            }
            // Same shape as settings_directions, with a ScrollView root, an EditText at slot 1 and
            // a button at slot 2. This one has no TitleBar slot, so the count is 5 instead of 6.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
                WizardDirectionsBinding.sViewsWithIds);
            Loader loader4 = (Loader) bindings[4];
            EditText editText1 = (EditText) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            CustomArcButton button2 = (CustomArcButton) bindings[2];
            WizardDirectionsBinding binding = new WizardDirectionsBinding(bindingComponent, view, loader4, editText1,
                textView3, button2);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            binding.editText1.setTag(null);
            ((ScrollView) bindings[0]).setTag(null);
            binding.button2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_WIZARDSECURITYQUESTION1: {
            if (!"layout/wizard_security_question1_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for wizard_security_question1 is invalid. Received: " + tag);
            }
            // The count 12 gives slots 0 to 11. It mirrors settings_security_question1 with one
            // slot fewer, and its edit fields sit at slots 11 and 7.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null,
                WizardSecurityQuestion1Binding.sViewsWithIds);
            TextInputEditText editText11 = (TextInputEditText) bindings[11];
            TextInputEditText editText7 = (TextInputEditText) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView8 = (ImageView) bindings[8];
            CustomArcButton button1 = (CustomArcButton) bindings[1];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            Loader loader2 = (Loader) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextView textView9 = (TextView) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            WizardSecurityQuestion1Binding binding = new WizardSecurityQuestion1Binding(bindingComponent, view,
                editText11, editText7, textView4, button1, layout3, loader2, textView5, textView6, textView9,
                textView10);
            binding.mDirtyFlags = -1L;
            binding.initBoundViews();
            ((ScrollView) bindings[0]).setTag(null);
            binding.button1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          case  LAYOUT_WIZARDSECURITYQUESTION2: {
            if ("layout/wizard_security_question2_0".equals(tag)) {
              return new WizardSecurityQuestion2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for wizard_security_question2 is invalid. Received: " + tag);
          }
          // 65 is the highest number, since (65 - 1) / 50 = 1. Adding a 66th layout would still
          // fall into this group, up to number 100.
          case  LAYOUT_WIZARDSTART: {
            if ("layout/wizard_start_0".equals(tag)) {
              return new WizardStartBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for wizard_start is invalid. Received: " + tag);
          }
        }
        // Reached only when a number from 51 to 65 has no case here. Each of them has one in the
        // switch above.
        return null;
      }
    }
    // Reached when the lookup gave 0, meaning a layout unknown to this mapper. No tag check is
    // made in that case.
    return null;
  }

  /**
   * Version for a layout whose root yields several views. Only content_view_message is handled.
   * Every other layout, even one this mapper knows, returns null from this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are handed to the
      // constructor without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A local number other than LAYOUT_CONTENTVIEWMESSAGE matches no case and falls out of the
      // switch to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTVIEWMESSAGE: {
          if ("layout/content_view_message_0".equals(tag)) {
            return new ContentViewMessageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for content_view_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder. It maps a tag string such as "layout/history_0" to
   * R.layout.history, and returns 0 for a null or unknown tag, matching the 0 that SparseIntArray
   * gives for unknown ids.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup. Because of this, a call with a
    // null tag does not trigger that class's static initializer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 rather than unboxed. Unboxing
    // null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class. Its static block runs on the first access to sKeys, so the string table
   * is built only when getLayoutId first gets a non-null tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Maps each "layout/<name>_0" tag string to its R.layout id. It holds 65 keys, the same count
     * as INTERNAL_LAYOUT_ID_LOOKUP, and is filled once when the class is initialized.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key must be exactly the string that the matching case in getDataBinder compares
      // against. If the two differ, getLayoutId finds a layout whose own case then rejects the
      // same tag.
      sKeys.put("layout/account_0", R.layout.account);
      sKeys.put("layout/account_change_password_0", R.layout.account_change_password);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/components_0", R.layout.components);
      sKeys.put("layout/components_extra_item_0", R.layout.components_extra_item);
      sKeys.put("layout/components_kit_item_0", R.layout.components_kit_item);
      sKeys.put("layout/content_arc_video_consent_dialog_0", R.layout.content_arc_video_consent_dialog);
      sKeys.put("layout/content_view_message_0", R.layout.content_view_message);
      sKeys.put("layout/delete_my_account_failed_0", R.layout.delete_my_account_failed);
      sKeys.put("layout/delete_my_account_successful_0", R.layout.delete_my_account_successful);
      sKeys.put("layout/diy_info_0", R.layout.diy_info);
      sKeys.put("layout/forgot_password_0", R.layout.forgot_password);
      sKeys.put("layout/fragment_help_center_0", R.layout.fragment_help_center);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_panel_0", R.layout.fragment_panel);
      sKeys.put("layout/history_0", R.layout.history);
      sKeys.put("layout/loader_long_running_0", R.layout.loader_long_running);
      sKeys.put("layout/panel_activate_0", R.layout.panel_activate);
      sKeys.put("layout/panel_active_0", R.layout.panel_active);
      sKeys.put("layout/panel_error_0", R.layout.panel_error);
      sKeys.put("layout/panel_list_0", R.layout.panel_list);
      sKeys.put("layout/panel_product_lists_0", R.layout.panel_product_lists);
      sKeys.put("layout/panel_scheduled_0", R.layout.panel_scheduled);
      sKeys.put("layout/panel_working_0", R.layout.panel_working);
      sKeys.put("layout/password_0", R.layout.password);
      sKeys.put("layout/password_dialog_for_account_0", R.layout.password_dialog_for_account);
      sKeys.put("layout/photo_show_0", R.layout.photo_show);
      sKeys.put("layout/photo_take_0", R.layout.photo_take);
      sKeys.put("layout/registration_step1_0", R.layout.registration_step1);
      sKeys.put("layout/registration_step2_0", R.layout.registration_step2);
      sKeys.put("layout/registration_step3_0", R.layout.registration_step3);
      sKeys.put("layout/registration_step4_0", R.layout.registration_step4);
      sKeys.put("layout/scheduled_add_admin_0", R.layout.scheduled_add_admin);
      sKeys.put("layout/scheduled_change_contact_0", R.layout.scheduled_change_contact);
      sKeys.put("layout/scheduled_change_date_0", R.layout.scheduled_change_date);
      sKeys.put("layout/scheduled_change_date_call_0", R.layout.scheduled_change_date_call);
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/settings_codes_0", R.layout.settings_codes);
      sKeys.put("layout/settings_codes_edit_0", R.layout.settings_codes_edit);
      sKeys.put("layout/settings_contacts_0", R.layout.settings_contacts);
      sKeys.put("layout/settings_directions_0", R.layout.settings_directions);
      sKeys.put("layout/settings_lock_0", R.layout.settings_lock);
      sKeys.put("layout/settings_locks_0", R.layout.settings_locks);
      sKeys.put("layout/settings_notifications_0", R.layout.settings_notifications);
      sKeys.put("layout/settings_panel_0", R.layout.settings_panel);
      sKeys.put("layout/settings_security_question1_0", R.layout.settings_security_question1);
      sKeys.put("layout/settings_security_question2_0", R.layout.settings_security_question2);
      sKeys.put("layout/settings_smartplug_0", R.layout.settings_smartplug);
      sKeys.put("layout/settings_smartplug_timer_edit_0", R.layout.settings_smartplug_timer_edit);
      sKeys.put("layout/settings_smartplug_timer_item_0", R.layout.settings_smartplug_timer_item);
      // The tag uses the settings_evdavo name. Feeding this tag through getLayoutId and then
      // getDataBinder leads to local number 51 and a SettingsSmartplugsBinding.
      sKeys.put("layout/settings_evdavo_0", R.layout.settings_evdavo);
      sKeys.put("layout/settings_users_0", R.layout.settings_users);
      sKeys.put("layout/settings_users_details_0", R.layout.settings_users_details);
      sKeys.put("layout/settings_wifi_0", R.layout.settings_wifi);
      sKeys.put("layout/settings_wifi_connect_0", R.layout.settings_wifi_connect);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/verify_pin_0", R.layout.verify_pin);
      sKeys.put("layout/video_consent_settings_fragment_0", R.layout.video_consent_settings_fragment);
      sKeys.put("layout/wizard_contact_edit_0", R.layout.wizard_contact_edit);
      sKeys.put("layout/wizard_contacts_0", R.layout.wizard_contacts);
      sKeys.put("layout/wizard_contacts_info_0", R.layout.wizard_contacts_info);
      sKeys.put("layout/wizard_directions_0", R.layout.wizard_directions);
      sKeys.put("layout/wizard_security_question1_0", R.layout.wizard_security_question1);
      sKeys.put("layout/wizard_security_question2_0", R.layout.wizard_security_question2);
      sKeys.put("layout/wizard_start_0", R.layout.wizard_start);
    }
  }
}
