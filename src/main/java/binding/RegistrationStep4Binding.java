package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selvozo.crow.R;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * The registration's last page (layout registration_step4): its views found by id; the layout binds
 * no variables, so there is nothing to execute.
 */
public final class RegistrationStep4Binding extends app.binding.AbstractThankYouBinding {

    public RegistrationStep4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.thank_you_text), (CustomArcButton) root.findViewById(R.id.done_button));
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
