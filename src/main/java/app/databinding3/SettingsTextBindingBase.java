package app.databinding3;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a settings row holding only a title. It declares zero observed fields.
 */
public abstract class SettingsTextBindingBase extends M1.f_2 {

    public final TextView titleText;

    public SettingsTextBindingBase(M1.c_2 component, View root, TextView titleText) {
        super(component, root, 0);
        this.titleText = titleText;
    }
}
