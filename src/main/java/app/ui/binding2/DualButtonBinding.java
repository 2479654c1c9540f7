/*
 * Abstract base binding that stores the two arc buttons its subclasses share. It forwards the
 * component and root view to M1.f_2 with 0 as the third argument.
 */
package app.ui.binding2;

import android.view.View;

import com.selvozo.ui.widget.CustomArcButton;

public abstract class DualButtonBinding extends M1.f_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final CustomArcButton fullyArmedButton;
    public final CustomArcButton homeModeButton;

    public DualButtonBinding(M1.c_2 bindingComponent, View view, CustomArcButton customArcButton, CustomArcButton customArcButton2) {
        super(bindingComponent, view, 0);
        this.fullyArmedButton = customArcButton;
        this.homeModeButton = customArcButton2;
    }
}
