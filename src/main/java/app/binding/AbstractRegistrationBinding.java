/*
 * Base data binding for a form with three text inputs, four labels, an arc button, two loaders, a
 * scroll view and a layout. The constructor keeps each in a public final field, and
 * AddAdminBinding binds their texts and hints.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractRegistrationBinding extends ViewDataBinding {
    /**
     * Positional and heavily same-typed: four TextViews, three TextInputEditTexts and two Loaders.
     * A swapped argument compiles and ends up in the wrong field. AddAdminBinding fills these from
     * fixed slots of its bindings array.
     */
    public AbstractRegistrationBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout,
                                          TextView label1, CustomArcButton button, TextInputEditText input1,
                                          TextView label2, TextInputEditText input2, TextInputEditText input3,
                                          TextView label3, TextView label4, Loader loader1, ScrollView scrollView,
                                          Loader loader2) {
        // No local fields are observed.
        super(bindingComponent, root, NO_FLAGS);
        this.layout = layout;
        this.label1 = label1;
        this.button = button;
        this.input1 = input1;
        this.label2 = label2;
        this.input2 = input2;
        this.input3 = input3;
        this.label3 = label3;
        this.label4 = label4;
        this.loader1 = loader1;
        this.scrollView = scrollView;
        this.loader2 = loader2;
    }

    public final CustomArcButton button;
    public final TextView label1;
    public final TextView label3;
    public final Loader loader2;
    public final TextInputEditText input1;
    public final TextInputEditText input2;
    public final TextInputEditText input3;
    public final ScrollView scrollView;
    public final LinearLayout layout;
    public final Loader loader1;
    public final TextView label2;
    public final TextView label4;

    public static final int NO_FLAGS = 0;
}
