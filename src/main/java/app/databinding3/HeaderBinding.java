/*
 * Holds the header layout's title, subtitle and switch panel button as public final fields for
 * code that uses the binding. It declares no variables. HeaderBindingImpl looks up the three views
 * and passes them in.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvozo.crow.home.propertypanel.PropertyPanelSwitchPanelButtonView;

/**
 * Binding of the included header on_boarding_default_header: its title, subtitle and the switch
 * panel button. No observed fields.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView textView1;
    public final TextView textView2;
    public final PropertyPanelSwitchPanelButtonView switchButton;

    /**
     * Each field is set once, here, from views its subclass has already found.
     */
    public HeaderBinding(DataBindingComponent component, View root, TextView textView1, TextView textView2,
                         PropertyPanelSwitchPanelButtonView switchButton) {
        // The 0 is the count of locally observed fields, so ViewDataBinding tracks nothing for
        // this binding.
        super(component, root, 0);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.switchButton = switchButton;
    }
}
