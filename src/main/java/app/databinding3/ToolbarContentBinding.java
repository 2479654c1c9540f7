/*
 * Holds the views of a layout rooted at an AppBarLayout, with a MaterialToolbar and a ComposeView.
 * getRoot returns the app bar, and no data is bound.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContentBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    public ToolbarContentBinding(AppBarLayout appBar, ComposeView composeView, MaterialToolbar toolbar) {
        this.appBar = appBar;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return appBar;
    }
}
