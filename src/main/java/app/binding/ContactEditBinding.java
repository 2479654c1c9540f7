/*
 * Binds the contact edit form: three section labels, the delete and done buttons, and hints for
 * five text input fields, all taken from the TextBinder by string key. mapBindings fills nineteen
 * slots from the ScrollView root. Fifteen of them go to ContactFormBindingBase in its parameter
 * order, and slots 1, 4 and 8 become this class's labels. Labels and buttons get text through
 * setTextOrHide, while the TextInputEditText fields get hints through setHint. invalidateAll sets
 * bit 0, and executeBindings consumes it.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the contact edit layout.
 */
public final class ContactEditBinding extends ContactFormBindingBase  {

    /**
     * Eight id entries, for slots 11 to 18; the slots whose tags the constructor clears are 0 to
     * 10.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1L, so a bind is already pending before invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final TextView nameLabel;

    public final TextView phoneNumbersLabel;

    public final TextView addPhoneLabel;

    static {
        VIEWS_WITH_IDS.put(2131296854, 11);
        VIEWS_WITH_IDS.put(2131296664, 12);
        VIEWS_WITH_IDS.put(2131297003, 13);
        VIEWS_WITH_IDS.put(2131296665, 14);
        VIEWS_WITH_IDS.put(2131297653, 15);
        VIEWS_WITH_IDS.put(2131296666, 16);
        VIEWS_WITH_IDS.put(2131296365, 17);
        VIEWS_WITH_IDS.put(2131297349, 18);
    }

    public ContactEditBinding(DataBindingComponent bindings, View root) {
        // Nineteen slots, 0 to 18, matching the highest index cast below.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 19, null, VIEWS_WITH_IDS));
    }

    private ContactEditBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The casts must follow the base constructor's parameter order: slot 17 goes in as the
        // header layout the base keeps as addButton, slots 12, 14 and 16 as the three icons, and
        // slot 18 as the Loader.
        super(bindings, root, (LinearLayout) views[17], (TextView) views[10], (ImageView) views[12],
                (ImageView) views[14], (ImageView) views[16], (TextInputEditText) views[2],
                (TextInputEditText) views[5], (LinearLayout) views[11], (TextInputEditText) views[3],
                (TextInputEditText) views[6], (LinearLayout) views[13], (CustomArcButton) views[9],
                (Loader) views[18], (TextInputEditText) views[7], (LinearLayout) views[15]);
        // Throws here when no component was given, since every bind below reads its TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        deleteButton.setTag(null);
        firstNameField.setTag(null);
        homeField.setTag(null);
        lastNameField.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        // These labels exist only in this subclass, so they are assigned after super(), and each
        // tag is cleared right after assignment.
        nameLabel = (TextView) views[1];
        nameLabel.setTag(null);
        phoneNumbersLabel = (TextView) views[4];
        phoneNumbersLabel.setTag(null);
        addPhoneLabel = (TextView) views[8];
        addPhoneLabel.setTag(null);
        mobileField.setTag(null);
        doneButton.setTag(null);
        workField.setTag(null);
        setRootTag(root);
        // Runs last so that nameLabel, phoneNumbersLabel and addPhoneLabel are set before the
        // requested bind reads them.
        invalidateAll();
    }

    /**
     * The layout declares no variables; as the data binding compiler writes it for such a layout,
     * every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Cleared under the same lock that invalidateAll uses, so no request set in between is
            // lost.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            this.mBindingComponent.getTextBinder().setTextOrHide(deleteButton, "delete");
            // The input fields get hints through setHint, not text; only the labels and the two
            // buttons use setTextOrHide.
            this.mBindingComponent.getTextBinder().setHint(firstNameField, "firstname");
            this.mBindingComponent.getTextBinder().setHint(homeField, "home");
            this.mBindingComponent.getTextBinder().setHint(lastNameField, "lastname");
            this.mBindingComponent.getTextBinder().setTextOrHide(nameLabel, "name");
            this.mBindingComponent.getTextBinder().setTextOrHide(phoneNumbersLabel, "phone_numbers");
            this.mBindingComponent.getTextBinder().setTextOrHide(addPhoneLabel, "add_phone");
            this.mBindingComponent.getTextBinder().setHint(mobileField, "mobile");
            // doneButton is a CustomArcButton from the base, passed to the same call as the
            // labels.
            this.mBindingComponent.getTextBinder().setTextOrHide(doneButton, "done");
            this.mBindingComponent.getTextBinder().setHint(workField, "work");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }
}
