/*
 * Item click handler that hands the clicked row's view to AppUsersFragment.onUserClick, leaving
 * out position and row id.
 */
package app.ui.users;

import android.view.View;
import android.widget.AdapterView;

import com.selvozo.tc.ui.settings.users.AppUsersFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AppUsersOnItemClickListener implements AdapterView.OnItemClickListener {
    
    public AppUsersOnItemClickListener(AppUsersFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final AppUsersFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> list, View view, int i, long j) {
        AppUsersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws before the call if the adapter supplied no view, so onUserClick only receives a
        // real view.
        Intrinsics.checkNotNull(view);
        fragment.onUserClick(view);
    }
}
