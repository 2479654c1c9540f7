/*
 * Serves two roles on one object. As a refresh listener, it launches LoadSystemCoroutine in the
 * working panel fragment's lifecycle scope and then calls updateSystem. As a Transformer, it turns
 * a SessionEvent into the UTF-8 bytes of its encoded string.
 */
package app.panel2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.home.panel.WorkingPanelFragment;
import com.selvozo.tc.ui.home.panel.WorkingPanelFragment.LoadSystemCoroutine;

import coroutines.LifecycleScopes;
import functions.Transformer;
import reflect.KProperty;
import sessions.SessionEvent;
import sessions.SessionEventCodec;
import app.text.Charsets;

public final class WorkingPanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Transformer {
	/**
	 * Cast to WorkingPanelFragment only in onRefresh; apply ignores it.
	 */
	public final Object fragment;

	public WorkingPanelRefreshListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		KProperty<?>[] props = WorkingPanelFragment.BINDING_PROPERTIES;
		WorkingPanelFragment fragment = (WorkingPanelFragment) this.fragment;
		LoadSystemCoroutine coroutine = new LoadSystemCoroutine(fragment, null);
		LifecycleScopes.of(fragment).launch(coroutine);
		fragment.updateSystem();
	}

	@Override
	public Object apply(Object input) {
		SessionEvent event = (SessionEvent) input;
		String encoded = SessionEventCodec.ENCODER.encode(event);
		// Encoding as UTF-8 turns an encoded string "ab" into the two bytes 0x61 0x62.
		return encoded.getBytes(Charsets.UTF_8);
	}
}
