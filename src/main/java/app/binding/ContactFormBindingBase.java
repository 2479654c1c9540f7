/*
 * Holds the fifteen views of the contact form as final public fields. Subclasses fill them through
 * one long constructor and read them in executeBindings. The constructor stores each argument in
 * the field at the matching position, with no checks. Some parameter names differ from their
 * fields: the header layout is kept as addButton, and the three row layouts are kept as homeRow,
 * mobileRow and workRow. inflate builds the form through DataBindingUtil, which picks the concrete
 * binding class for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the contact edit form layout.
 */
public abstract class ContactFormBindingBase extends ViewDataBinding {

    /**
     * Passed as the third argument of the ViewDataBinding constructor; every base class in this
     * package passes 0.
     */
    public static final int NO_INDEX = 0;

    /**
     * Receives the constructor's headerLayoutPar argument, a LinearLayout.
     */
    public final LinearLayout addButton;

    public final TextView deleteButton;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final TextInputEditText firstNameField;

    public final TextInputEditText homeField;

    public final LinearLayout homeRow;

    public final TextInputEditText lastNameField;

    public final TextInputEditText mobileField;

    public final LinearLayout mobileRow;

    public final CustomArcButton doneButton;

    public final Loader loader;

    public final TextInputEditText workField;

    public final LinearLayout workRow;


    /**
     * Arguments must come in exactly the order in which subclasses cast their slots; the fields
     * are final, so the views can't be swapped after construction.
     */
    public ContactFormBindingBase(DataBindingComponent bindings, View root, LinearLayout headerLayoutPar,
        TextView deleteButtonPar, ImageView firstIconPar, ImageView secondIconPar,
        ImageView thirdIconPar,  TextInputEditText firstNameFieldPar, TextInputEditText homeFieldPar, LinearLayout homeLayoutPar,
        TextInputEditText lastNameFieldPar, TextInputEditText mobileFieldPar, LinearLayout mobileLayoutPar,
        CustomArcButton doneButtonPar, Loader loaderPar, TextInputEditText workFieldPar, LinearLayout workLayoutPar) {
        // NO_INDEX, 0, is the third ViewDataBinding argument here as in every base class in this
        // package.
        super(bindings, root, NO_INDEX);
        this.addButton = headerLayoutPar;
        this.deleteButton = deleteButtonPar;
        this.firstIcon = firstIconPar;
        this.secondIcon = secondIconPar;
        this.thirdIcon = thirdIconPar;
        this.firstNameField = firstNameFieldPar;
        this.homeField = homeFieldPar;
        this.homeRow = homeLayoutPar;
        this.lastNameField = lastNameFieldPar;
        this.mobileField = mobileFieldPar;
        this.mobileRow = mobileLayoutPar;
        this.doneButton = doneButtonPar;
        this.loader = loaderPar;
        this.workField = workFieldPar;
        this.workRow = workLayoutPar;
    }

    /**
     * The contact edit form's binding (ContactEditBinding), inflated from R.layout.wizard_contact_edit
     * through the app's data binder mapper.
     */
    public static ContactFormBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root is left unattached and
        // its root-level layout params are not applied; the generic result is cast to
        // ContactFormBindingBase, so a binding of any other class for this layout would throw
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.wizard_contact_edit, null, false);
    }
}
