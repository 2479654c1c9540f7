/*
 * Holds the views of a layout rooted at a CoordinatorLayout, with a ComposeView kept as bottomNav.
 * getRoot returns the coordinator, and no data is bound.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorComposeBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ComposeView bottomNav;

    public CoordinatorComposeBinding(CoordinatorLayout coordinatorLayout, ComposeView composeView) {
        this.coordinatorLayout = coordinatorLayout;
        this.bottomNav = composeView;
    }

    @Override
    public View getRoot() {
        return coordinatorLayout;
    }
}
