package app.panel2;

import Ce.l_2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvozo.tc.ui.components.ComponentList;
import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

import p2.m_2;

import t2.b_2;

import ve.k;

/**
 * One listener covers two actions picked by kind. Kind 0 opens ComponentList from the scheduled
 * panel. Any other kind handles navigation.
 */
public final class NavigationClickListener implements View.OnClickListener {
	public NavigationClickListener(
			int kind, @NonNull Object target, @NonNull Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	public final int kind;
	public final Object target;
	public final Object payload;

	@Override
	public final void onClick(View v) {
		// The runtime types of target and payload depend on kind. A mismatched pair fails with
		// ClassCastException.
		switch (kind) {
		case 0:
			{
				l_2<Object>[] properties = ScheduledPanelFragment.PROPERTIES;
				ScheduledPanelFragment fragment = (ScheduledPanelFragment) target;
				ValdelixActivity activity = (ValdelixActivity) payload;

				k.g(fragment, "this$0");

				int initialCount = ComponentList.initialCount;
				fragment.q0(new Intent(activity, ComponentList.class));
			}
			break;
		default:
			{
				m_2 navController = (m_2) target;
				b_2 configuration = (b_2) payload;
				k.g(navController, "$navController");
				k.g(configuration, "$configuration");
				navController.g();
				// Fall back to the configured listener when the controller cannot handle it
				if (!navController.p()) {
					Object listener = configuration.b;
					// A null listener means the click ends here.
					if (listener != null) {
						((b_2.a_2) listener).a();
					}
				}
			}
			break;
		}
	}

}
