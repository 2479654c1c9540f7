/*
 * Declares the data-binding base for the add-contact form. It holds every form view and the five
 * nested bindings (three phone rows, the add-phone button and the group picker) as final fields,
 * plus the bindable viewModel. The constructor only stores what it is given. Finding the views,
 * observing the view model and pushing values into the views is left to the concrete subclass,
 * which also implements setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.commons.views.AvatarView;
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel;

public abstract class ContactAddFragmentBinding extends ViewDataBinding {
    public static final int defaultId;
    /**
     * Not final, because setViewModel replaces it. The subclass reads it at every bind. It may be
     * null, and then every bound value falls back to its null, false or 0 default.
     */
    public ContactAddViewModel viewModel;
    public final AvatarView avatarView;
    public final Button cancelButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final ImageButtonBinding imageButtonAddPhone;
    public final ContactGroupPickerBinding layoutContactTypePicker;
    public final TextView phonesHint;
    public final CircularProgressIndicator progress;
    public final Button saveButton;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final PhoneStateBindingBase secondNumberLayout;
    public final PhoneStateBindingBase thirdNumberLayout;
    public final TextView titleText;
    public final PhoneStateBindingBase yourNumberLayout;

    public ContactAddFragmentBinding(DataBindingComponent component, View root, AvatarView avatarView, Button cancelButton, CoordinatorLayout rootLayout, Button saveButton, TextInputEditText firstInput, TextInputLayout firstInputLayout, ContactGroupPickerBinding layoutContactTypePicker, TextInputEditText secondInput, TextInputLayout secondInputLayout, CircularProgressIndicator progress, TextView titleText, ImageButtonBinding imageButtonAddPhone, PhoneStateBindingBase yourNumberLayout, TextView phonesHint, PhoneStateBindingBase secondNumberLayout, PhoneStateBindingBase thirdNumberLayout) {
        // 11 is the number of local observable field slots, matching the local field ids 0 to 10
        // that the subclass's onFieldChange dispatches on.
        super(component, root, 11);
        this.avatarView = avatarView;
        this.cancelButton = cancelButton;
        // Arguments arrive in a different order from the fields; rootLayout is stored as
        // coordinatorLayout.
        this.coordinatorLayout = rootLayout;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.layoutContactTypePicker = layoutContactTypePicker;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.progress = progress;
        this.titleText = titleText;
        this.imageButtonAddPhone = imageButtonAddPhone;
        this.yourNumberLayout = yourNumberLayout;
        this.phonesHint = phonesHint;
        this.secondNumberLayout = secondNumberLayout;
        this.thirdNumberLayout = thirdNumberLayout;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, so views change on the
     * next binding pass rather than at once.
     */
    public abstract void setViewModel(ContactAddViewModel contactAddViewModel);

    /** Inflates add_contact_fragment, bound through the app's mapper (ContactAddFragmentBindingImpl). */
    public static ContactAddFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.add_contact_fragment, root, attachToRoot);
    }

    static {
        defaultId = 0;
    }
}
