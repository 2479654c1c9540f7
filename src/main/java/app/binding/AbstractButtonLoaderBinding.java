package app.binding;

import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

/**
 * Holds a loader and a button, both fixed at construction. NO_FLAGS goes to the base class.
 */
public abstract class AbstractButtonLoaderBinding extends M1.f_2 {

    public AbstractButtonLoaderBinding(M1.c_2 bindingComponent, View root, Loader loader, CustomArcButton button) {
        super(bindingComponent, root, NO_FLAGS);
        this.button = button;
        this.loader = loader;
    }
    public final CustomArcButton button;
    public final Loader loader;

    public static final int NO_FLAGS = 0;
}
