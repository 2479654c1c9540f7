/*
 * Holds seven views of a form as final public fields for subclass bindings: two CustomArcButtons,
 * an input field, two LinearLayouts, a Loader and a status label. The constructor stores each
 * argument unchanged. inflate builds one concrete subclass directly rather than looking up the
 * binding class for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for form layouts.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final CustomArcButton firstButton;

    public final TextInputEditText inputField;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final CustomArcButton secondButton;

    public final Loader loader;

    public final TextView statusLabel;

    /**
     * Arguments map to fields by position, with no null check; two CustomArcButtons and two
     * LinearLayouts sit among them, so swapped arguments of the same type still compile.
     */
    public FormBindingBase(DataBindingComponent bindings, View root, CustomArcButton firstButtonPar, TextInputEditText inputFieldPar,
        LinearLayout leftLayoutPar, LinearLayout rightLayoutPar, CustomArcButton secondButtonPar, Loader loaderPar, TextView statusLabelPar) {
        // Passes NO_INDEX, 0, as the third ViewDataBinding argument.
        super(bindings, root, NO_INDEX);
        this.firstButton = firstButtonPar;
        this.inputField = inputFieldPar;
        this.leftLayout = leftLayoutPar;
        this.rightLayout = rightLayoutPar;
        this.secondButton = secondButtonPar;
        this.loader = loaderPar;
        this.statusLabel = statusLabelPar;

    }

    /** The forgot password form (ForgotPasswordBinding, layout forgot_password). */
    public static FormBindingBase inflate(LayoutInflater inflater) {
        // Calls the ForgotPasswordBinding constructor with the component held by DataBindingUtil
        // as default, skipping the layout-to-binding lookup that DataBindingUtil.inflate performs;
        // the view is inflated with a null parent and is not attached.
        return new ForgotPasswordBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(com.selvozo.crow.R.layout.forgot_password, null, false));
    }
}
