/*
 * Keeps a Loader and an action button as final fields, set once by the constructor, for subclasses
 * such as CameraSetupBinding that bind text to the button.
 */
package app.binding;

import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loader button layout.
 */
public abstract class LoaderButtonBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final Loader loader;

    public final CustomArcButton actionButton;

    /**
     * Stores both views unchanged, with no null check.
     */
    public LoaderButtonBindingBase(DataBindingComponent bindings, View root, Loader loaderPar, CustomArcButton buttonPar) {
        super(bindings, root, NO_INDEX);
        this.loader = loaderPar;
        this.actionButton = buttonPar;

    }
}
