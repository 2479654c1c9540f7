package app.databinding3;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds only the toolbar view; nothing here observes data or rebinds.
 */
public final class ToolbarBinding implements P2.a_2 {
	public final MaterialToolbar toolbar;

	public ToolbarBinding(MaterialToolbar toolbar) {
		this.toolbar = toolbar;
	}
}
