/*
 * Data binding for R.layout.active_panel. The public constructor has mapBindings place each view
 * whose id is in VIEWS_WITH_IDS into a seven-slot array, and the private constructor casts slots 1
 * to 6 into the public fields. With no variables and no observed fields, the binding callbacks are
 * empty or return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.crow.R;
import com.selvozo.tc.ui.home.TopBar;

/**
 * Binding of R.layout.active_panel, the screen of a panel that failed to load (ErrorPanelFragment), as the app's
 * mapper binds it: the toolbar, the panel top bar, the message, its button under pull to refresh, and the loader.
 * The layout declares no variables.
 */
public final class ActivePanelBinding extends ViewDataBinding {

    /**
     * Maps view ids to array slots. These indexes must match the casts in the private constructor,
     * so changing one means changing the other.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.panelHeader, 2);
        VIEWS_WITH_IDS.put(R.id.panelContainer, 3);
        VIEWS_WITH_IDS.put(R.id.loggedInStatus, 4);
        VIEWS_WITH_IDS.put(R.id.retryBtn, 5);
        VIEWS_WITH_IDS.put(R.id.panelErrorLoader, 6);
    }

    public final Toolbar toolbar;
    public final TopBar panelHeader;
    public final SwipeRefreshLayout panelContainer;
    public final TextView loggedInStatus;
    public final View retryBtn;
    public final View panelErrorLoader;

    public ActivePanelBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 7, one more than the highest slot 6, and null passes no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private ActivePanelBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local observed fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) views[1];
        panelHeader = (TopBar) views[2];
        panelContainer = (SwipeRefreshLayout) views[3];
        loggedInStatus = (TextView) views[4];
        retryBtn = (View) views[5];
        panelErrorLoader = (View) views[6];
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // invalidateAll is empty here, so nothing is scheduled to rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: the layout takes no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
