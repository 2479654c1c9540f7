package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for form layouts.
 */
public abstract class EditFormBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final Loader loader;

    public final EditText editText;

    public final TextView label;

    public final CustomArcButton actionButton;

    /**
     * Stores the four views as given, with no null check, and passes NO_INDEX, 0, to the
     * ViewDataBinding constructor.
     */
    public EditFormBindingBase(DataBindingComponent bindings, View root, Loader loaderPar, EditText editTextPar, TextView labelPar, CustomArcButton buttonPar) {
        super(bindings, root, NO_INDEX);
        this.loader = loaderPar;
        this.editText = editTextPar;
        this.label = labelPar;
        this.actionButton = buttonPar;

    }
}
