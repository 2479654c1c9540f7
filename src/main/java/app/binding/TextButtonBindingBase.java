package app.binding;

import android.view.View;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

import app.databinding2.BindingComponent;
import app.databinding2.BindingFactory;

/**
 * Binding for a layout with a label and a button.
 */
public abstract class TextButtonBindingBase extends BindingFactory {

    public static final int NO_INDEX = 0;

    public final TextView label;

    public final CustomArcButton button;

    /**
     * Stores both views unchanged and passes NO_INDEX, 0, to the BindingFactory constructor.
     */
    public TextButtonBindingBase(BindingComponent bindings, View root, TextView labelPar, CustomArcButton buttonPar) {
        super(bindings, root, NO_INDEX);
        this.label = labelPar;
        this.button = buttonPar;
    }
}
