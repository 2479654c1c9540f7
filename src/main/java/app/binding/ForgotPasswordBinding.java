/*
 * Hands FormBindingBase seven views of the forgot-password form, found on the root by id and cast
 * to their types in the constructor. Unlike the Kotlin bindings, a missing id gives a null view
 * instead of an exception, because findViewById returns null and casting null succeeds. A view of
 * the wrong type still fails with a ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.R;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * The forgot password form (layout forgot_password): its views found by id; the layout binds no
 * variables, so there is nothing to execute.
 */
public final class ForgotPasswordBinding extends FormBindingBase {

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The argument order must match FormBindingBase's constructor: first button, input, left
        // and right layouts, second button, loader, and status label.
        super(bindingComponent, root, (CustomArcButton) root.findViewById(R.id.first_button),
                (TextInputEditText) root.findViewById(R.id.input_field), (LinearLayout) root.findViewById(R.id.left_layout),
                (LinearLayout) root.findViewById(R.id.right_layout), (CustomArcButton) root.findViewById(R.id.second_button),
                (Loader) root.findViewById(R.id.loader), (TextView) root.findViewById(R.id.status_label));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing pending, executeBindings has no work to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
