package app.binding;

import android.view.View;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a label and a button.
 */
public abstract class TextButtonBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final TextView label;

    public final CustomArcButton button;

    /**
     * Stores both views unchanged and passes NO_INDEX, 0, to the ViewDataBinding constructor.
     */
    public TextButtonBindingBase(DataBindingComponent bindings, View root, TextView labelPar, CustomArcButton buttonPar) {
        super(bindings, root, NO_INDEX);
        this.label = labelPar;
        this.button = buttonPar;
    }
}
