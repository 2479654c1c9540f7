/*
 * Handles one of two clicks chosen by kind: opening ComponentList from the scheduled panel, or
 * navigating up with the navigation UI helpers. Target and payload are untyped and cast per kind,
 * so callers must pair them the way each branch expects.
 */
package app.panel2;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvozo.tc.ui.components.ComponentList;
import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;



import kotlin.jvm.internal.Intrinsics;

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
		// Every kind other than 0 takes the navigate-up branch.
		switch (kind) {
		case 0:
			{
				ScheduledPanelFragment fragment = (ScheduledPanelFragment) target;
				ValdelixActivity activity = (ValdelixActivity) payload;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				// The activity supplies the Intent's context while the fragment performs the
				// start, so the fragment must be attached when the click arrives.
				fragment.startActivity(new Intent(activity, ComponentList.class));
			}
			break;
		default:
			{
				NavController navController = (NavController) target;
				AppBarConfiguration configuration = (AppBarConfiguration) payload;
				Intrinsics.checkNotNullParameter(navController, "$navController");
				Intrinsics.checkNotNullParameter(configuration, "$configuration");
				// Up, else the configuration's fallback listener (when it has one)
				NavigationUI.navigateUp(navController, configuration);
			}
			break;
		}
	}

}
