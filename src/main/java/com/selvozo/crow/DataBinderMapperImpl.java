/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id is first
 * translated to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * that the inflated root view carries the expected "layout/<name>_0" tag and builds the matching
 * binding, either by calling its constructor or by collecting the bound views with
 * ViewDataBinding.mapBindings and initializing the binding step by step. getLayoutId goes the
 * other way, from a tag string to a layout id through LayoutTagMap, and collectDependencies
 * supplies the mappers of other modules for layouts not registered here. Both static tables are
 * filled once during class initialization and must stay in step with the switch cases.
 */
package com.selvozo.crow;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView;
import com.selvozo.ui.widget.CurvedButton;

import app.databinding3.ContactAddFragmentBindingImpl;
import app.databinding3.ImageButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.TooltipViewBinding;
import app.databinding3.InboxItemBinding;
import app.databinding3.ItemPermissionBinding;
import app.databinding3.UserAtHomeBinding;
import app.databinding3.ViewContactDialogFragmentBinding;
import app.databinding3.NoItemsLayoutBinding;
import app.databinding3.NotificationSettingsItemViewBinding;
import app.databinding3.OnBoardingAddContactDialogFragmentBinding;
import app.databinding3.OnBoardingNavigationIncludeBinding;
import app.databinding3.OnBoardingBottomNavigationBinding;
import app.databinding3.OnBoardingCompletedFragmentBinding;
import app.databinding3.OnBoardingContactsFragmentBinding;
import app.databinding3.OnBoardingDefaultHeaderBinding;
import app.databinding3.OnBoardingDirectionsFragmentBinding;
import app.databinding3.OnBoardingSecurityQuestionFragmentBinding;
import app.databinding3.OnBoardingHeaderIncludeBinding;
import app.databinding3.OnBoardingStepsHeaderBinding;
import app.databinding3.OnBoardingWelcomeFragmentBinding;
import app.databinding3.OptionItemViewBinding;
import app.databinding3.PeopleContactsEmptyBinding;
import app.databinding3.ContactGroupTextBinding;
import app.databinding3.ContactUserItemBindingImpl;
import app.databinding3.ContactGroupPickerBinding2;
import app.databinding3.ContactLimitBinding;
import app.databinding3.ContactItemBinding;
import app.databinding3.ContactRowSwitchBinding;
import app.databinding3.ContactUsersFragmentBinding;
import app.databinding3.PhoneInputBinding;
import app.databinding3.PhoneSearchBinding;
import app.databinding3.CountrySearchBinding;
import app.databinding3.PhoneItemBinding;
import app.databinding3.TextViewBinding;
import app.databinding3.PlannedInstallationFragmentBinding;
import app.databinding3.InboxMessageBinding2;
import app.databinding3.PhoneTypeBinding;
import app.databinding3.ContactEditPhoneBinding;
import app.databinding3.SettingsItemBinding;
import app.databinding3.ComposeItemBinding;
import app.databinding3.ErrorMessageBinding;
import app.databinding3.InboxBinding;
import app.databinding3.TermsBinding;

/**
 * Holds no instance state: both lookup tables are static and only read after class initialization,
 * so every instance gives the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 41, one per layout. Zero is never assigned because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads that 0 as a layout
   * this mapper does not handle. A new layout needs a fresh positive index, an entry in both
   * static tables and a case in the switch.
   */
  private static final int LAYOUT_ADDCONTACTDIALOGFRAGMENT = 1;

  /**
   * Indices only need to be distinct and positive; their order matches the alphabetical order of
   * the layout names but nothing depends on that order.
   */
  private static final int LAYOUT_ADDPHONENUMBER = 2;

  private static final int LAYOUT_CONTACTGROUPPICKERLAYOUT = 3;

  /**
   * Registered below for the contact_type_item layout, so the case that uses this index checks the
   * contact_type_item tag and builds a ContactItemBinding.
   */
  private static final int LAYOUT_CONTACTPOSITION = 4;

  private static final int LAYOUT_CONTACTUSERSLISTFRAGMENT = 5;

  private static final int LAYOUT_COUNTRYCODEPICKERDIALOG = 6;

  private static final int LAYOUT_COUNTRYCODEPICKERDIALOGITEM = 7;

  private static final int LAYOUT_CROWMESSAGEFRAGMENT = 8;

  private static final int LAYOUT_EDITCONTACTDIALOGFRAGMENT = 9;

  private static final int LAYOUT_EMPTYCOMPOSEFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTINBOXCROW = 11;

  private static final int LAYOUT_INBOXITEM = 12;

  private static final int LAYOUT_ITEMPERMISSION = 13;

  private static final int LAYOUT_NOITEMSLAYOUT = 14;

  private static final int LAYOUT_NOTIFICATIONSETTINGSITEMVIEW = 15;

  private static final int LAYOUT_ONBOARDINGADDCONTACTDIALOGFRAGMENT = 16;

  private static final int LAYOUT_ONBOARDINGBOTTOMNAVIGATION = 17;

  private static final int LAYOUT_ONBOARDINGCOMPLETEDFRAGMENT = 18;

  private static final int LAYOUT_ONBOARDINGCONTACTSFRAGMENT = 19;

  private static final int LAYOUT_ONBOARDINGDEFAULTHEADER = 20;

  private static final int LAYOUT_ONBOARDINGDIRECTIONSFRAGMENT = 21;

  private static final int LAYOUT_ONBOARDINGSECURITYQUESTIONFRAGMENT = 22;

  private static final int LAYOUT_ONBOARDINGSTEPSHEADER = 23;

  private static final int LAYOUT_ONBOARDINGWELCOMEFRAGMENT = 24;

  private static final int LAYOUT_OPTIONITEMVIEW = 25;

  private static final int LAYOUT_PEOPLECONTACTEMPTYITEM = 26;

  private static final int LAYOUT_PEOPLECONTACTHEADERITEM = 27;

  private static final int LAYOUT_PEOPLECONTACTITEM = 28;

  private static final int LAYOUT_PEOPLECONTACTLIMITREACHEDITEM = 29;

  private static final int LAYOUT_PERMISSIONTOGGLEITEMVIEW = 30;

  private static final int LAYOUT_PHONENUMBERINPUT = 31;

  private static final int LAYOUT_PHONENUMBERINPUTLEGACY = 32;

  private static final int LAYOUT_PHONENUMBEROPTIONAL = 33;

  private static final int LAYOUT_PLANNEDINSTALLATIONFRAGMENT = 34;

  private static final int LAYOUT_SELECTPHONEDIALOG = 35;

  private static final int LAYOUT_SETTINGSFRAGMENT = 36;

  private static final int LAYOUT_SOMETHINGWENTWRONG = 37;

  private static final int LAYOUT_TERMSDIALOGFRAGMENT = 38;

  private static final int LAYOUT_TOOLTIPVIEW = 39;

  private static final int LAYOUT_USERATHOME = 40;

  /**
   * Highest index, equal to the number of layouts and to the initial capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_VIEWCONTACTDIALOGFRAGMENT = 41;

  // Maps layout resource ids to the local indices used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put keys on the resource id that callers pass to getDataBinder. Example:
    // R.layout.inbox_item stores 12, so a later lookup of that id selects case LAYOUT_INBOXITEM,
    // while an id never put here reads back as 0 and leads to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_contact_dialog_fragment, LAYOUT_ADDCONTACTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_phone_number, LAYOUT_ADDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_group_picker_layout, LAYOUT_CONTACTGROUPPICKERLAYOUT);
    // Pairs contact_type_item with index 4, the one entry whose constant is not named after its
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_type_item, LAYOUT_CONTACTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_users_list_fragment, LAYOUT_CONTACTUSERSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_picker_dialog, LAYOUT_COUNTRYCODEPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_picker_dialog_item, LAYOUT_COUNTRYCODEPICKERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crow_message_fragment, LAYOUT_CROWMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_contact_dialog_fragment, LAYOUT_EDITCONTACTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_compose_fragment, LAYOUT_EMPTYCOMPOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_crow, LAYOUT_FRAGMENTINBOXCROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_item, LAYOUT_INBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_items_layout, LAYOUT_NOITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_settings_item_view, LAYOUT_NOTIFICATIONSETTINGSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_add_contact_dialog_fragment, LAYOUT_ONBOARDINGADDCONTACTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_bottom_navigation, LAYOUT_ONBOARDINGBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_completed_fragment, LAYOUT_ONBOARDINGCOMPLETEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_contacts_fragment, LAYOUT_ONBOARDINGCONTACTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_default_header, LAYOUT_ONBOARDINGDEFAULTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_directions_fragment, LAYOUT_ONBOARDINGDIRECTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_security_question_fragment, LAYOUT_ONBOARDINGSECURITYQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_steps_header, LAYOUT_ONBOARDINGSTEPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_welcome_fragment, LAYOUT_ONBOARDINGWELCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item_view, LAYOUT_OPTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_contact_empty_item, LAYOUT_PEOPLECONTACTEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_contact_header_item, LAYOUT_PEOPLECONTACTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_contact_item, LAYOUT_PEOPLECONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_contact_limit_reached_item, LAYOUT_PEOPLECONTACTLIMITREACHEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_toggle_item_view, LAYOUT_PERMISSIONTOGGLEITEMVIEW);
    // phone_number_input and tooltip_view (below) are the only layouts also handled by the View[]
    // overload of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_input, LAYOUT_PHONENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_input_legacy, LAYOUT_PHONENUMBERINPUTLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_optional, LAYOUT_PHONENUMBEROPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planned_installation_fragment, LAYOUT_PLANNEDINSTALLATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_phone_dialog, LAYOUT_SELECTPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.something_went_wrong, LAYOUT_SOMETHINGWENTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_dialog_fragment, LAYOUT_TERMSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_view, LAYOUT_TOOLTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_at_home, LAYOUT_USERATHOME);
    // Last of the 41 entries; a second put with the same layout id would silently replace the
    // earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contact_dialog_fragment, LAYOUT_VIEWCONTACTDIALOGFRAGMENT);
  }

  /**
   * Returns a new list on each call holding the mappers of seven other modules, so layouts those
   * modules own can be resolved outside this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Mapper from the androidx data-binding base adapters library, added ahead of the app's own
    // modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each following line constructs a fresh mapper from another package; none of them shares
    // state with this instance.
    result.add(new com.selvozo.chatbot.DataBinderMapperImpl());
    result.add(new com.selvozo.commons.views.DataBinderMapperImpl());
    result.add(new com.selvozo.crow.history.DataBinderMapperImpl());
    result.add(new com.selvozo.ui.DataBinderMapperImpl());
    result.add(new com.selvozo.ui.keytags.DataBinderMapperImpl());
    result.add(new com.selvozo.utils.android.views.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList; nothing here keeps a reference to it.
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Flow: translate layoutId to a local index,
   * require a non-null root tag, then compare the tag with the one string that layout is expected
   * to carry. Returns null only when the id is unknown; a known id with a null tag throws
   * RuntimeException and one with a different tag throws IllegalArgumentException naming the
   * received value.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not registered in the static block, for example a
    // layout owned by a dependency module, which skips the whole branch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, since 0 means not found.
    if(localizedLayoutId > 0) {
      // The root tag is the only check that the view really came from the layout named by
      // layoutId; it is read once and then compared inside the chosen case.
      final Object tag = view.getTag();
      // Checked before the switch so that no case has to deal with a missing tag; a null here
      // means the root was not inflated with a data-binding tag at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases come in three shapes: a plain constructor call where the binding class finds its own
      // views, a hand-built binding using mapBindings, and wrapping the root in a View array.
      // Every case either returns or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDCONTACTDIALOGFRAGMENT: {
          if("layout/add_contact_dialog_fragment_0".equals(tag)) {
            // Constructor-only case: the root view is handed over and any view lookup happens
            // inside the binding class.
            return new ContactAddFragmentBindingImpl(bindingComponent, view);
          }
          // A known layout id paired with any other tag, such as a root inflated from a different
          // layout, is rejected with the received tag in the message instead of producing a
          // mismatched binding.
          throw new IllegalArgumentException("The tag for add_contact_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPHONENUMBER: {
          if("layout/add_phone_number_0".equals(tag)) {
            return new ImageButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTGROUPPICKERLAYOUT: {
          if("layout/contact_group_picker_layout_0".equals(tag)) {
            return new ContactGroupPickerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_group_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTPOSITION: {
          if("layout/contact_type_item_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_type_item is invalid. Received: " + tag);
        }
        // Hand-built binding: views are collected into a slot array, cast to their types, handed
        // to the constructor, and then the binding is initialized in a fixed order ending with
        // setRootTag and invalidateAll.
        case  LAYOUT_CONTACTUSERSLISTFRAGMENT: {
          if("layout/contact_users_list_fragment_0".equals(tag)) {
            Object viewsWithIds = ContactUsersFragmentBinding.sViewsWithIds;
            // The count 12 is the slot array size: slot 0 is the root ConstraintLayout and slots 1
            // to 11 are child views located by binding tags or by the id table in sViewsWithIds.
            // No include table is passed, so every slot holds a View.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, ContactUsersFragmentBinding.sViewsWithIds);
            // Slot numbers are fixed by the layout; casting a slot to a class that does not match
            // the XML view would throw ClassCastException.
            FloatingActionButton floatingActionButton2 = (FloatingActionButton) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            Barrier barrier9 = (Barrier) bindings[9];
            TextView textView1 = (TextView) bindings[1];
            Guideline guideline4 = (Guideline) bindings[4];
            RecyclerView recyclerView10 = (RecyclerView) bindings[10];
            Guideline guideline3 = (Guideline) bindings[3];
            TextView textView8 = (TextView) bindings[8];
            CircularProgressIndicator progressIndicator11 = (CircularProgressIndicator) bindings[11];
            TextView textView7 = (TextView) bindings[7];
            TextView textView6 = (TextView) bindings[6];
            // The constructor takes seven of the mapped views in its own parameter order, which
            // differs from slot order; for example textView1 is the third argument although it
            // sits in slot 1.
            ContactUsersFragmentBinding binding = new ContactUsersFragmentBinding(bindingComponent, view,
                floatingActionButton2, imageView5, textView1, recyclerView10, textView8, progressIndicator11, textView7);
            // -1L has all 64 bits set, so every dirty flag is raised and the first binding pass
            // treats each expression as changed.
            binding.mDirtyFlags = -1L;
            binding.k();
            // Binding tags on these views served only to locate them during mapBindings; once the
            // views are held by the binding the tags are cleared.
            binding.floatingActionButton.setTag(null);
            binding.textView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Records the binding on the root view so it can later be looked up from that view;
            // done after all tag clearing.
            binding.setRootTag(view);
            // Requests a full rebind so the layout's expressions are evaluated for the first time.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for contact_users_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYCODEPICKERDIALOG: {
          if("layout/country_code_picker_dialog_0".equals(tag)) {
            return new CountrySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for country_code_picker_dialog is invalid. Received: " + tag);
        }
        // Two slots: the MaterialCardView root in slot 0 and a text view in slot 1. Both the
        // include table and the id table are null, so only tagged views are collected.
        case  LAYOUT_COUNTRYCODEPICKERDIALOGITEM: {
          if("layout/country_code_picker_dialog_item_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            TextView textView1 = (TextView) bindings[1];
            TextViewBinding binding = new TextViewBinding(bindingComponent, view, textView1);
            binding.mDirtyFlags = -1L;
            // Clears the binding tag on the child text view; the root card's tag is cleared on the
            // next line.
            binding.textView.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for country_code_picker_dialog_item is invalid. Received: " + tag);
        }
        // Constructor-only case like add_contact_dialog_fragment.
        case  LAYOUT_CROWMESSAGEFRAGMENT: {
          if("layout/crow_message_fragment_0".equals(tag)) {
            return new InboxMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for crow_message_fragment is invalid. Received: " + tag);
        }
        // Constructor-only case; the tag check is the only work done here.
        case  LAYOUT_EDITCONTACTDIALOGFRAGMENT: {
          if("layout/edit_contact_dialog_fragment_0".equals(tag)) {
            return new ContactEditPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_contact_dialog_fragment is invalid. Received: " + tag);
        }
        // Slot 1 holds the ComposeView and slot 0 the FrameLayout root; only the root's tag is
        // cleared before the binding is returned.
        case  LAYOUT_EMPTYCOMPOSEFRAGMENT: {
          if("layout/empty_compose_fragment_0".equals(tag)) {
            Object viewsWithIds = ComposeItemBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ComposeItemBinding.sViewsWithIds);
            ComposeView composeView1 = (ComposeView) bindings[1];
            ComposeItemBinding binding = new ComposeItemBinding(bindingComponent, view, composeView1);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for empty_compose_fragment is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_FRAGMENTINBOXCROW: {
          if("layout/fragment_inbox_crow_0".equals(tag)) {
            return new InboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_crow is invalid. Received: " + tag);
        }
        // Eight slots with the ConstraintLayout root in slot 0; six of the child views are passed
        // to the constructor.
        case  LAYOUT_INBOXITEM: {
          if("layout/inbox_item_0".equals(tag)) {
            Object viewsWithIds = InboxItemBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, InboxItemBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView7 = (TextView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            InboxItemBinding binding = new InboxItemBinding(bindingComponent, view, imageView2, textView5, imageView1,
                textView7, textView4, textView3);
            // Same order as the other hand-built cases: raise all dirty flags, clear tags, set the
            // root tag, then request the rebind.
            binding.mDirtyFlags = -1L;
            binding.k();
            binding.imageView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView5.setTag(null);
            binding.imageView1.setTag(null);
            binding.textView4.setTag(null);
            binding.textView3.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for inbox_item is invalid. Received: " + tag);
        }
        // Three slots: root in slot 0, an image in slot 1 and a text view in slot 2.
        case  LAYOUT_ITEMPERMISSION: {
          if("layout/item_permission_0".equals(tag)) {
            Object viewsWithIds = ItemPermissionBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ItemPermissionBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ItemPermissionBinding binding = new ItemPermissionBinding(bindingComponent, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        // The root LinearLayout in slot 0 is passed into the constructor too, so its tag is
        // cleared below through the binding's rootLayout field rather than through the slot array.
        case  LAYOUT_NOITEMSLAYOUT: {
          if("layout/no_items_layout_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            NoItemsLayoutBinding binding = new NoItemsLayoutBinding(bindingComponent, view, linearLayout0, textView2,
                textView1);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.textView2.setTag(null);
            binding.textView1.setTag(null);
            // links the root view back to its binding
            view.setTag(2131296639, binding);
            // The rebind request comes after the root view has been linked to the binding on the
            // line above.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for no_items_layout is invalid. Received: " + tag);
        }
        // Six slots: two text views, the switch in slot 3, the progress indicator in slot 4 and a
        // LinearLayout in slot 5, with the root in slot 0.
        case  LAYOUT_NOTIFICATIONSETTINGSITEMVIEW: {
          if("layout/notification_settings_item_view_0".equals(tag)) {
            Object viewsWithIds = NotificationSettingsItemViewBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                NotificationSettingsItemViewBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            CircularProgressIndicator progressIndicator4 = (CircularProgressIndicator) bindings[4];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            SwitchMaterial switchMaterial3 = (SwitchMaterial) bindings[3];
            NotificationSettingsItemViewBinding binding = new NotificationSettingsItemViewBinding(bindingComponent,
                view, textView2, textView1, progressIndicator4, switchMaterial3);
            // Dirty flags are raised before any tag is cleared, matching the order used in every
            // hand-built case.
            binding.mDirtyFlags = -1L;
            binding.k();
            binding.textView2.setTag(null);
            binding.textView1.setTag(null);
            ((CircularProgressIndicator) binding.progressIndicator).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.toggleSwitch.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for notification_settings_item_view is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_ONBOARDINGADDCONTACTDIALOGFRAGMENT: {
          if("layout/on_boarding_add_contact_dialog_fragment_0".equals(tag)) {
            return new OnBoardingAddContactDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_add_contact_dialog_fragment is invalid. Received: " + tag);
        }
        // Three slots holding the root ConstraintLayout and two CurvedButton views, all three
        // passed to the constructor.
        case  LAYOUT_ONBOARDINGBOTTOMNAVIGATION: {
          if("layout/on_boarding_bottom_navigation_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            CurvedButton curvedButton2 = (CurvedButton) bindings[2];
            CurvedButton curvedButton1 = (CurvedButton) bindings[1];
            OnBoardingBottomNavigationBinding binding = new OnBoardingBottomNavigationBinding(bindingComponent, view,
                constraintLayout0, curvedButton2, curvedButton1);
            binding.mDirtyFlags = -1L;
            binding.k();
            // Root, second and first button tags are cleared in that order; the root is reached
            // here through the binding's rootLayout field.
            binding.rootLayout.setTag(null);
            binding.button2.setTag(null);
            binding.button1.setTag(null);
            // links the root view back to its binding
            view.setTag(2131296639, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_bottom_navigation is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_ONBOARDINGCOMPLETEDFRAGMENT: {
          if("layout/on_boarding_completed_fragment_0".equals(tag)) {
            return new OnBoardingCompletedFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_completed_fragment is invalid. Received: " + tag);
        }
        // This layout has two included layouts. Passing sIncludes makes mapBindings store binding
        // objects for them in slots 6 and 7 instead of plain views.
        case  LAYOUT_ONBOARDINGCONTACTSFRAGMENT: {
          if("layout/on_boarding_contacts_fragment_0".equals(tag)) {
            Object includes = OnBoardingContactsFragmentBinding.sIncludes;
            // Size 13: the root in slot 0 and twelve child slots, two of which hold include
            // bindings.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, OnBoardingContactsFragmentBinding.sIncludes,
                OnBoardingContactsFragmentBinding.sViewsWithIds);
            MaterialButton materialButton5 = (MaterialButton) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            Barrier barrier11 = (Barrier) bindings[11];
            TextView textView3 = (TextView) bindings[3];
            RecyclerView recyclerView12 = (RecyclerView) bindings[12];
            CoordinatorLayout coordinatorLayout8 = (CoordinatorLayout) bindings[8];
            Guideline guideline10 = (Guideline) bindings[10];
            TextView textView4 = (TextView) bindings[4];
            CircularProgressIndicator progressIndicator1 = (CircularProgressIndicator) bindings[1];
            // Slots 6 and 7 hold bindings rather than views, so they are cast to the include
            // binding classes.
            OnBoardingHeaderIncludeBinding headerInclude6 = (OnBoardingHeaderIncludeBinding) bindings[6];
            OnBoardingNavigationIncludeBinding navigationInclude7 = (OnBoardingNavigationIncludeBinding) bindings[7];
            Guideline guideline9 = (Guideline) bindings[9];
            // Eleven of the mapped objects go to the constructor, including both include bindings.
            OnBoardingContactsFragmentBinding binding = new OnBoardingContactsFragmentBinding(bindingComponent, view,
                materialButton5, textView2, textView3, recyclerView12, coordinatorLayout8, textView4,
                progressIndicator1, headerInclude6, navigationInclude7);
            binding.mDirtyFlags = -1L;
            binding.k();
            binding.materialButton.setTag(null);
            binding.textView2.setTag(null);
            binding.textView3.setTag(null);
            binding.textView4.setTag(null);
            binding.progressIndicator.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Each include step runs only when the binding's field is non-null, so a missing
            // include is skipped rather than causing a NullPointerException.
            ViewDataBinding headerBinding = binding.header;
            if (headerBinding != null) {
              headerBinding.C = binding;
            }
            ViewDataBinding navigationBinding = binding.navigation;
            if (navigationBinding != null) {
              navigationBinding.C = binding;
            }
            // Root tag and rebind request come last, after both include steps.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_contacts_fragment is invalid. Received: " + tag);
        }
        // Six slots: two text views, two guidelines and the switch-panel button in slot 5, with
        // the root in slot 0.
        case  LAYOUT_ONBOARDINGDEFAULTHEADER: {
          if("layout/on_boarding_default_header_0".equals(tag)) {
            Object viewsWithIds = OnBoardingDefaultHeaderBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, OnBoardingDefaultHeaderBinding.sViewsWithIds);
            Guideline guideline3 = (Guideline) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            Guideline guideline4 = (Guideline) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            PropertyPanelSwitchPanelButtonView switchPanelButton5 = (PropertyPanelSwitchPanelButtonView) bindings[5];
            OnBoardingDefaultHeaderBinding binding = new OnBoardingDefaultHeaderBinding(bindingComponent, view,
                textView1, textView2, switchPanelButton5);
            binding.mDirtyFlags = -1L;
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView1.setTag(null);
            binding.textView2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_default_header is invalid. Received: " + tag);
        }
        // Ten slots, with the header and navigation includes again in slots 6 and 7, a scroll view
        // in slot 8 and the edit text in slot 9.
        case  LAYOUT_ONBOARDINGDIRECTIONSFRAGMENT: {
          if("layout/on_boarding_directions_fragment_0".equals(tag)) {
            Object includes = OnBoardingDirectionsFragmentBinding.sIncludes;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, OnBoardingDirectionsFragmentBinding.sIncludes,
                OnBoardingDirectionsFragmentBinding.sViewsWithIds);
            ScrollView scrollView8 = (ScrollView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextInputLayout textInputLayout5 = (TextInputLayout) bindings[5];
            TextInputEditText editText9 = (TextInputEditText) bindings[9];
            TextView textView2 = (TextView) bindings[2];
            CircularProgressIndicator progressIndicator1 = (CircularProgressIndicator) bindings[1];
            OnBoardingHeaderIncludeBinding headerInclude6 = (OnBoardingHeaderIncludeBinding) bindings[6];
            OnBoardingNavigationIncludeBinding navigationInclude7 = (OnBoardingNavigationIncludeBinding) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            OnBoardingDirectionsFragmentBinding binding = new OnBoardingDirectionsFragmentBinding(bindingComponent,
                view, textView4, textInputLayout5, editText9, textView2, progressIndicator1, headerInclude6,
                navigationInclude7, textView3);
            // Same sequence as the contacts fragment: dirty flags, tag clearing, both include
            // steps, then root tag and rebind.
            binding.mDirtyFlags = -1L;
            binding.k();
            binding.textView4.setTag(null);
            binding.textInputLayout.setTag(null);
            binding.textView2.setTag(null);
            binding.progressIndicator.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding headerBinding = binding.header;
            if (headerBinding != null) {
              headerBinding.C = binding;
            }
            ViewDataBinding navigationBinding = binding.navigation;
            if (navigationBinding != null) {
              navigationBinding.C = binding;
            }
            binding.textView3.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_directions_fragment is invalid. Received: " + tag);
        }
        // Largest layout handled here: fifteen slots, header and navigation includes in slots 8
        // and 9, and two text-input layouts with their edit texts.
        case  LAYOUT_ONBOARDINGSECURITYQUESTIONFRAGMENT: {
          if("layout/on_boarding_security_question_fragment_0".equals(tag)) {
            Object includes = OnBoardingSecurityQuestionFragmentBinding.sIncludes;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 15,
                OnBoardingSecurityQuestionFragmentBinding.sIncludes,
                OnBoardingSecurityQuestionFragmentBinding.sViewsWithIds);
            TextInputLayout textInputLayout6 = (TextInputLayout) bindings[6];
            TextInputEditText editText14 = (TextInputEditText) bindings[14];
            TextView textView5 = (TextView) bindings[5];
            TextView textView7 = (TextView) bindings[7];
            NestedScrollView scrollView10 = (NestedScrollView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            CircularProgressIndicator progressIndicator1 = (CircularProgressIndicator) bindings[1];
            OnBoardingHeaderIncludeBinding headerInclude8 = (OnBoardingHeaderIncludeBinding) bindings[8];
            OnBoardingNavigationIncludeBinding navigationInclude9 = (OnBoardingNavigationIncludeBinding) bindings[9];
            TextInputLayout textInputLayout3 = (TextInputLayout) bindings[3];
            TextInputEditText editText13 = (TextInputEditText) bindings[13];
            TextView textView12 = (TextView) bindings[12];
            TextView textView4 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            // Fourteen mapped objects go to the constructor, including both include bindings.
            OnBoardingSecurityQuestionFragmentBinding binding = new OnBoardingSecurityQuestionFragmentBinding(
                bindingComponent, view, textInputLayout6, editText14, textView5, textView7, textView11,
                progressIndicator1, headerInclude8, navigationInclude9, textInputLayout3, editText13, textView12,
                textView4, textView2);
            binding.mDirtyFlags = -1L;
            binding.k();
            binding.textInputLayout6.setTag(null);
            binding.textView5.setTag(null);
            binding.textView7.setTag(null);
            binding.progressIndicator.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding headerBinding = binding.header;
            if (headerBinding != null) {
              headerBinding.C = binding;
            }
            ViewDataBinding navigationBinding = binding.navigation;
            if (navigationBinding != null) {
              navigationBinding.C = binding;
            }
            // Remaining tag clearing for the second text-input layout and two text views comes
            // after the include steps.
            binding.textInputLayout3.setTag(null);
            binding.textView4.setTag(null);
            binding.textView2.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_security_question_fragment is invalid. Received: " + tag);
        }
        // Same six-slot shape as the default header: two text views, two guidelines and the
        // switch-panel button in slot 5.
        case  LAYOUT_ONBOARDINGSTEPSHEADER: {
          if("layout/on_boarding_steps_header_0".equals(tag)) {
            Object viewsWithIds = OnBoardingStepsHeaderBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, OnBoardingStepsHeaderBinding.sViewsWithIds);
            Guideline guideline3 = (Guideline) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            Guideline guideline4 = (Guideline) bindings[4];
            PropertyPanelSwitchPanelButtonView switchPanelButton5 = (PropertyPanelSwitchPanelButtonView) bindings[5];
            OnBoardingStepsHeaderBinding binding = new OnBoardingStepsHeaderBinding(bindingComponent, view, textView2,
                textView1, switchPanelButton5);
            binding.mDirtyFlags = -1L;
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView2.setTag(null);
            binding.textView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_steps_header is invalid. Received: " + tag);
        }
        // Only a header include, in slot 3, so there is a single include step below and no
        // navigation step.
        case  LAYOUT_ONBOARDINGWELCOMEFRAGMENT: {
          if("layout/on_boarding_welcome_fragment_0".equals(tag)) {
            Object includes = OnBoardingWelcomeFragmentBinding.sIncludes;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, OnBoardingWelcomeFragmentBinding.sIncludes,
                OnBoardingWelcomeFragmentBinding.sViewsWithIds);
            // Eight slots in total, with the root in slot 0 and four of the children passed to the
            // constructor.
            FrameLayout frameLayout7 = (FrameLayout) bindings[7];
            ScrollView scrollView4 = (ScrollView) bindings[4];
            OnBoardingHeaderIncludeBinding headerInclude3 = (OnBoardingHeaderIncludeBinding) bindings[3];
            CurvedButton curvedButton2 = (CurvedButton) bindings[2];
            TextView textView6 = (TextView) bindings[6];
            TextView textView1 = (TextView) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            OnBoardingWelcomeFragmentBinding binding = new OnBoardingWelcomeFragmentBinding(bindingComponent, view,
                headerInclude3, curvedButton2, textView6, textView1);
            binding.mDirtyFlags = -1L;
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding headerBinding = binding.header;
            if (headerBinding != null) {
              headerBinding.C = binding;
            }
            // The button and the first text view have their tags cleared after the header step.
            binding.button.setTag(null);
            binding.textView1.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for on_boarding_welcome_fragment is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_OPTIONITEMVIEW: {
          if("layout/option_item_view_0".equals(tag)) {
            return new OptionItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for option_item_view is invalid. Received: " + tag);
        }
        // Four slots: two guidelines and one text view, the text view being the only child passed
        // on.
        case  LAYOUT_PEOPLECONTACTEMPTYITEM: {
          if("layout/people_contact_empty_item_0".equals(tag)) {
            Object viewsWithIds = PeopleContactsEmptyBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, PeopleContactsEmptyBinding.sViewsWithIds);
            Guideline guideline3 = (Guideline) bindings[3];
            Guideline guideline2 = (Guideline) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            PeopleContactsEmptyBinding binding = new PeopleContactsEmptyBinding(bindingComponent, view, textView1);
            binding.mDirtyFlags = -1L;
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for people_contact_empty_item is invalid. Received: " + tag);
        }
        // Five slots: two text views and two guidelines, with only the two text views passed to
        // the constructor.
        case  LAYOUT_PEOPLECONTACTHEADERITEM: {
          if("layout/people_contact_header_item_0".equals(tag)) {
            Object viewsWithIds = ContactGroupTextBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ContactGroupTextBinding.sViewsWithIds);
            TextView textView4 = (TextView) bindings[4];
            Guideline guideline2 = (Guideline) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            Guideline guideline1 = (Guideline) bindings[1];
            ContactGroupTextBinding binding = new ContactGroupTextBinding(bindingComponent, view, textView4, textView3);
            // Only the root's tag is cleared in this case before the root tag is set.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for people_contact_header_item is invalid. Received: " + tag);
        }
        // Three slots: an image in slot 2 and a text view in slot 1, both passed to the
        // constructor.
        case  LAYOUT_PEOPLECONTACTITEM: {
          if("layout/people_contact_item_0".equals(tag)) {
            Object viewsWithIds = ContactUserItemBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ContactUserItemBindingImpl.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ContactUserItemBindingImpl binding = new ContactUserItemBindingImpl(bindingComponent, view, imageView2,
                textView1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for people_contact_item is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_PEOPLECONTACTLIMITREACHEDITEM: {
          if("layout/people_contact_limit_reached_item_0".equals(tag)) {
            return new ContactLimitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for people_contact_limit_reached_item is invalid. Received: " + tag);
        }
        // Constructor-only case; the binding class named here differs from the layout name.
        case  LAYOUT_PERMISSIONTOGGLEITEMVIEW: {
          if("layout/permission_toggle_item_view_0".equals(tag)) {
            return new ContactRowSwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_toggle_item_view is invalid. Received: " + tag);
        }
        // This layout's binding takes a View array, so the single root is wrapped in a one-element
        // array and handed to the same constructor the View[] overload calls.
        case  LAYOUT_PHONENUMBERINPUT: {
          if("layout/phone_number_input_0".equals(tag)) {
            Object viewsWithIds = PhoneInputBinding.sViewsWithIds;
            View[] views = {view};
            return new PhoneInputBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for phone_number_input is invalid. Received: " + tag);
        }
        // Five slots; only the edit text in slot 1 goes to the constructor.
        case  LAYOUT_PHONENUMBERINPUTLEGACY: {
          if("layout/phone_number_input_legacy_0".equals(tag)) {
            Object viewsWithIds = PhoneSearchBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, PhoneSearchBinding.sViewsWithIds);
            ImageView imageView3 = (ImageView) bindings[3];
            TextInputEditText editText1 = (TextInputEditText) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextInputLayout textInputLayout4 = (TextInputLayout) bindings[4];
            PhoneSearchBinding binding = new PhoneSearchBinding(bindingComponent, view, editText1);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the root and the edit text only.
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((TextInputEditText) binding.editText).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for phone_number_input_legacy is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_PHONENUMBEROPTIONAL: {
          if("layout/phone_number_optional_0".equals(tag)) {
            return new PhoneItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for phone_number_optional is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_PLANNEDINSTALLATIONFRAGMENT: {
          if("layout/planned_installation_fragment_0".equals(tag)) {
            return new PlannedInstallationFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for planned_installation_fragment is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_SELECTPHONEDIALOG: {
          if("layout/select_phone_dialog_0".equals(tag)) {
            return new PhoneTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_phone_dialog is invalid. Received: " + tag);
        }
        // Three slots: the root, a text view in slot 1 and a RecyclerView in slot 2, with only the
        // text view passed to the constructor.
        case  LAYOUT_SETTINGSFRAGMENT: {
          if("layout/settings_fragment_0".equals(tag)) {
            Object viewsWithIds = SettingsItemBinding.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SettingsItemBinding.sViewsWithIds);
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            SettingsItemBinding binding = new SettingsItemBinding(bindingComponent, view, textView1);
            binding.mDirtyFlags = -1L;
            binding.k();
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_SOMETHINGWENTWRONG: {
          if("layout/something_went_wrong_0".equals(tag)) {
            return new ErrorMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for something_went_wrong is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_TERMSDIALOGFRAGMENT: {
          if("layout/terms_dialog_fragment_0".equals(tag)) {
            return new TermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for terms_dialog_fragment is invalid. Received: " + tag);
        }
        // Same one-element wrapping as phone_number_input.
        case  LAYOUT_TOOLTIPVIEW: {
          if("layout/tooltip_view_0".equals(tag)) {
            View[] views = {view};
            return new TooltipViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for tooltip_view is invalid. Received: " + tag);
        }
        // Constructor-only case.
        case  LAYOUT_USERATHOME: {
          if("layout/user_at_home_0".equals(tag)) {
            return new UserAtHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_at_home is invalid. Received: " + tag);
        }
        // Last constructor-only case.
        case  LAYOUT_VIEWCONTACTDIALOGFRAGMENT: {
          if("layout/view_contact_dialog_fragment_0".equals(tag)) {
            return new ViewContactDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_contact_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup; null tells the caller that this mapper does
    // not own the layout, so the mappers from collectDependencies can handle it.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It accepts only phone_number_input and
   * tooltip_view, the two layouts whose bindings take a View array; the tag rules match the
   * single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before any lookup, since there is no first view to read a tag
    // from.
    if(views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the id is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots are passed to the binding as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other registered layout has no case here and falls through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_PHONENUMBERINPUT: {
          if("layout/phone_number_input_0".equals(tag)) {
            // The whole array goes to the constructor, unlike the single-view path, which builds a
            // one-element array.
            return new PhoneInputBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for phone_number_input is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTIPVIEW: {
          if("layout/tooltip_view_0".equals(tag)) {
            return new TooltipViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for tooltip_view is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for registered layouts other than the two handled above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id. Returns 0 for a null tag or an
   * unregistered tag; for example "layout/tooltip_view_0" returns R.layout.tooltip_view, which
   * INTERNAL_LAYOUT_ID_LOOKUP then maps to index 39.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returns before the map lookup, so a null tag yields 0 instead of reaching the HashMap.
    if (tag == null) {
      return 0;
    }
    // The result is checked for null before returning because unboxing a null Integer would throw
    // NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static final class LayoutTagMap {
    /**
     * Holds 41 entries, one per layout; each key is the exact string the matching getDataBinder
     * case compares, so renaming a key without changing that case would make getLayoutId and
     * getDataBinder disagree.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(41);
    static {
      // Each tag must map to the same layout id that INTERNAL_LAYOUT_ID_LOOKUP registers, so a tag
      // read from a view leads back to the case that accepts it.
      layoutTagToId.put("layout/add_contact_dialog_fragment_0", R.layout.add_contact_dialog_fragment);
      layoutTagToId.put("layout/add_phone_number_0", R.layout.add_phone_number);
      layoutTagToId.put("layout/contact_group_picker_layout_0", R.layout.contact_group_picker_layout);
      // Key and value both name contact_type_item, matching the tag checked in the
      // LAYOUT_CONTACTPOSITION case.
      layoutTagToId.put("layout/contact_type_item_0", R.layout.contact_type_item);
      layoutTagToId.put("layout/contact_users_list_fragment_0", R.layout.contact_users_list_fragment);
      layoutTagToId.put("layout/country_code_picker_dialog_0", R.layout.country_code_picker_dialog);
      layoutTagToId.put("layout/country_code_picker_dialog_item_0", R.layout.country_code_picker_dialog_item);
      layoutTagToId.put("layout/crow_message_fragment_0", R.layout.crow_message_fragment);
      layoutTagToId.put("layout/edit_contact_dialog_fragment_0", R.layout.edit_contact_dialog_fragment);
      layoutTagToId.put("layout/empty_compose_fragment_0", R.layout.empty_compose_fragment);
      layoutTagToId.put("layout/fragment_inbox_crow_0", R.layout.fragment_inbox_crow);
      layoutTagToId.put("layout/inbox_item_0", R.layout.inbox_item);
      layoutTagToId.put("layout/item_permission_0", R.layout.item_permission);
      layoutTagToId.put("layout/no_items_layout_0", R.layout.no_items_layout);
      layoutTagToId.put("layout/notification_settings_item_view_0", R.layout.notification_settings_item_view);
      layoutTagToId.put("layout/on_boarding_add_contact_dialog_fragment_0", R.layout.on_boarding_add_contact_dialog_fragment);
      layoutTagToId.put("layout/on_boarding_bottom_navigation_0", R.layout.on_boarding_bottom_navigation);
      layoutTagToId.put("layout/on_boarding_completed_fragment_0", R.layout.on_boarding_completed_fragment);
      layoutTagToId.put("layout/on_boarding_contacts_fragment_0", R.layout.on_boarding_contacts_fragment);
      layoutTagToId.put("layout/on_boarding_default_header_0", R.layout.on_boarding_default_header);
      layoutTagToId.put("layout/on_boarding_directions_fragment_0", R.layout.on_boarding_directions_fragment);
      layoutTagToId.put("layout/on_boarding_security_question_fragment_0", R.layout.on_boarding_security_question_fragment);
      layoutTagToId.put("layout/on_boarding_steps_header_0", R.layout.on_boarding_steps_header);
      layoutTagToId.put("layout/on_boarding_welcome_fragment_0", R.layout.on_boarding_welcome_fragment);
      layoutTagToId.put("layout/option_item_view_0", R.layout.option_item_view);
      layoutTagToId.put("layout/people_contact_empty_item_0", R.layout.people_contact_empty_item);
      layoutTagToId.put("layout/people_contact_header_item_0", R.layout.people_contact_header_item);
      layoutTagToId.put("layout/people_contact_item_0", R.layout.people_contact_item);
      layoutTagToId.put("layout/people_contact_limit_reached_item_0", R.layout.people_contact_limit_reached_item);
      layoutTagToId.put("layout/permission_toggle_item_view_0", R.layout.permission_toggle_item_view);
      // This tag is also the one the View[] overload checks for phone_number_input.
      layoutTagToId.put("layout/phone_number_input_0", R.layout.phone_number_input);
      layoutTagToId.put("layout/phone_number_input_legacy_0", R.layout.phone_number_input_legacy);
      layoutTagToId.put("layout/phone_number_optional_0", R.layout.phone_number_optional);
      layoutTagToId.put("layout/planned_installation_fragment_0", R.layout.planned_installation_fragment);
      layoutTagToId.put("layout/select_phone_dialog_0", R.layout.select_phone_dialog);
      layoutTagToId.put("layout/settings_fragment_0", R.layout.settings_fragment);
      layoutTagToId.put("layout/something_went_wrong_0", R.layout.something_went_wrong);
      layoutTagToId.put("layout/terms_dialog_fragment_0", R.layout.terms_dialog_fragment);
      layoutTagToId.put("layout/tooltip_view_0", R.layout.tooltip_view);
      layoutTagToId.put("layout/user_at_home_0", R.layout.user_at_home);
      // Last of the 41 entries, matching the final put in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagToId.put("layout/view_contact_dialog_fragment_0", R.layout.view_contact_dialog_fragment);
    }
  }
}
