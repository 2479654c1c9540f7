/*
 * Declares the abstract base for the contact edit screen's binding. It holds a final reference to
 * each bound view and nested binding of the layout, plus two bound variables: a view model and a
 * phone state. A concrete subclass resolves the views, passes them to the constructor and
 * implements the two setters. Callers get an instance through inflate and then supply both
 * variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.commons.views.AvatarView;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactViewModel;
import com.selvozo.crow.home.people.models.PhoneState;
import com.selvozo.ui.widget.CurvedButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactEditBindingBase extends ViewDataBinding {
  public static final int DEFAULT_KIND = 0;

  public final AvatarView avatarView;

  public final CoordinatorLayout boundEnrollIntoInboxFailure;

  public final ConstraintLayout boundEnrollIntoInboxSuccess;

  public final ImageButtonBinding contactLayout;

  public final CurvedButton curvedButton;

  public final Button firstButton;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextView firstTypeBinding;

  public final PhoneStateBindingBase firstTypeLayout;

  public final ContactGroupPickerBinding groupLayout;

  public final CircularProgressIndicator progressIndicator;

  public final Button secondButton;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final PhoneStateBindingBase secondTypeBinding;

  public final PhoneStateBindingBase thirdTypeBinding;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Starts null, and nothing in this class assigns it, so it changes only through a subclass.
   */
  public EditContactViewModel viewModel;

  public PhoneState phoneState;

  /**
   * The parameter order differs from the field declaration order (contactLayout comes first here),
   * so a subclass must pass views in exactly this sequence. Swapping two views of the same type
   * would still compile but bind the wrong widgets.
   */
  public ContactEditBindingBase(DataBindingComponent bindingComponent, View root,
      ImageButtonBinding contactLayout, AvatarView avatarView,
      Button firstButton, CoordinatorLayout boundEnrollIntoInboxFailure,
      Button secondButton, TextInputEditText firstInput,
      ContactGroupPickerBinding groupLayout, TextInputEditText secondInput,
      CircularProgressIndicator progressIndicator, TextView titleText,
      PhoneStateBindingBase firstTypeLayout, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextView subtitleText,
      CurvedButton curvedButton, ConstraintLayout boundEnrollIntoInboxSuccess,
      TextView firstTypeBinding, PhoneStateBindingBase secondTypeBinding,
      PhoneStateBindingBase thirdTypeBinding) {
    // The third argument is the count of local observable fields, which ViewDataBinding uses to
    // size its observer slots. An id of 11 or more would fall outside those slots.
    super(bindingComponent, root, 11);
    this.contactLayout = contactLayout;
    this.avatarView = avatarView;
    this.firstButton = firstButton;
    this.boundEnrollIntoInboxFailure = boundEnrollIntoInboxFailure;
    this.secondButton = secondButton;
    this.firstInput = firstInput;
    this.groupLayout = groupLayout;
    this.secondInput = secondInput;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.firstTypeLayout = firstTypeLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.subtitleText = subtitleText;
    this.curvedButton = curvedButton;
    this.boundEnrollIntoInboxSuccess = boundEnrollIntoInboxSuccess;
    this.firstTypeBinding = firstTypeBinding;
    this.secondTypeBinding = secondTypeBinding;
    this.thirdTypeBinding = thirdTypeBinding;
  }

  /**
   * There is no body here: storing the value and scheduling a rebind are left to the concrete
   * binding.
   */
  public abstract void setPhoneState(PhoneState phoneState);

  public abstract void setViewModel(EditContactViewModel viewModel);

  /** Inflates edit_contact_dialog_fragment, bound through the app's mapper (ContactEditPhoneBinding). */
  public static ContactEditBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The return type is inferred from this method's declared type, so no explicit cast is
    // written. attachToRoot decides whether the new layout is added to root or only takes its
    // layout parameters from it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.edit_contact_dialog_fragment, root, attachToRoot);
  }
}
