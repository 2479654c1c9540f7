/*
 * Finds the header's title, subtitle and switch button in the root by id and hands them to
 * HeaderBinding. All the binding callbacks are empty or return false, because there is nothing to
 * bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selvozo.crow.R;
import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView;

/** The included header on_boarding_default_header, as the app's mapper binds it: its views, no variables. */
public final class HeaderBindingImpl extends HeaderBinding {

    /**
     * findViewById returns null when the root lacks one of these ids, and that field then stays
     * null.
     */
    public HeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root, (TextView) root.findViewById(R.id.header_title), (TextView) root.findViewById(R.id.header_subtitle),
            (PropertyPanelSwitchPanelButtonView) root.findViewById(R.id.switch_button));
        // The root's tag is cleared before setRootTag stores this binding there, so the binding
        // can later be found from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executing pending bindings has nothing to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
