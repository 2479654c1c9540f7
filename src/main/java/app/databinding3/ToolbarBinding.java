/*
 * Wraps a single MaterialToolbar as a ViewBinding whose root view is that toolbar itself.
 */
package app.databinding3;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
	public final MaterialToolbar toolbar;

	public ToolbarBinding(MaterialToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public MaterialToolbar getRoot() {
		return toolbar;
	}
}
