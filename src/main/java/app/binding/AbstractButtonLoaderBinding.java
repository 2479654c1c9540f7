/*
 * Base data binding for a layout holding a loader and an arc button, which the constructor stores
 * in public final fields for subclasses and callers.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractButtonLoaderBinding extends ViewDataBinding {

    public AbstractButtonLoaderBinding(DataBindingComponent bindingComponent, View root, Loader loader, CustomArcButton button) {
        super(bindingComponent, root, NO_FLAGS);
        this.button = button;
        this.loader = loader;
    }
    public final CustomArcButton button;
    public final Loader loader;

    /**
     * Given to ViewDataBinding as its local field count, so this base observes no fields.
     */
    public static final int NO_FLAGS = 0;
}
