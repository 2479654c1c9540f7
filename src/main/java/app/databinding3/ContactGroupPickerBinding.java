/*
 * Declares the binding base for the contact group picker include. It holds the picker view plus
 * three bindable values: the type-error state, a selected flag and the contact type, whose setters
 * the concrete subclass supplies.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvozo.crow.view.ContactGroupPicker;
import com.selvozo.models.people.ContactPerson;

import contact.form.ContactFieldError;

public abstract class ContactGroupPickerBinding extends ViewDataBinding {
    public ContactFieldError.ContactTypeIsNull groupState;
    public boolean selected;
    public final ContactGroupPicker picker;
    public ContactPerson.Type type;

    public abstract void setGroupState(ContactFieldError.ContactTypeIsNull contactTypeNull);

    public abstract void setSelected(boolean z);

    public abstract void setType(ContactPerson.Type type);

    public ContactGroupPickerBinding(DataBindingComponent bindingComponent, View view, ContactGroupPicker contactGroupPicker) {
        // No observable fields are tracked, so the local field slot count is 0.
        super(bindingComponent, view, 0);
        this.picker = contactGroupPicker;
    }
}
