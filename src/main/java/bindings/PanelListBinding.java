/*
 * Holds the panel list's views, found once in the private constructor, so inflate is the only way
 * to build one. The root itself is the pull-to-refresh container. The owner, admin and user
 * sections each add a container, a heading and a list.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvozo.crow.R;

/** The panel list's views (layout panel_list): one heading and list per access group, under a pull to refresh. */
public final class PanelListBinding implements ViewBinding {
    public final SwipeRefreshLayout refresh;
    public final LinearLayout ownerContainer;
    public final TextView ownerHeading;
    public final ListView ownerList;
    public final LinearLayout adminContainer;
    public final TextView adminHeading;
    public final ListView adminList;
    public final LinearLayout userContainer;
    public final TextView userHeading;
    public final ListView userList;

    private PanelListBinding(View root) {
        // The cast needs the layout's top view to be a SwipeRefreshLayout.
        refresh = (SwipeRefreshLayout) root;
        // These lookups are not checked, so an id that is absent from the layout leaves its field
        // null with no error at this point.
        ownerContainer = root.findViewById(R.id.owner_container);
        ownerHeading = root.findViewById(R.id.owner_heading);
        ownerList = root.findViewById(R.id.owner_list);
        adminContainer = root.findViewById(R.id.admin_container);
        adminHeading = root.findViewById(R.id.admin_heading);
        adminList = root.findViewById(R.id.admin_list);
        userContainer = root.findViewById(R.id.user_container);
        userHeading = root.findViewById(R.id.user_heading);
        userList = root.findViewById(R.id.user_list);
    }

    public static PanelListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container
        // until the caller adds the view somewhere.
        return new PanelListBinding(inflater.inflate(R.layout.panel_list, null, false));
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return refresh;
    }
}
