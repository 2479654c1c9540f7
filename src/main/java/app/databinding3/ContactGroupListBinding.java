/*
 * Abstract binding for a screen made of an empty-state text, a RecyclerView and a
 * SwipeRefreshLayout. Subclasses implement setModel and keep the CrowInboxViewModel in mModel,
 * which getModel returns. The static bind helper attaches an existing view through the default
 * binding component.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inbox.CrowInboxViewModel;

public abstract class ContactGroupListBinding extends DirtyFlagsBinding {

    public static final int NONE;

    /**
     * Null until a subclass's setModel stores a model.
     */
    protected CrowInboxViewModel mModel;
    public final TextView emptyText;
    public final RecyclerView groupList;
    public final SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    public ContactGroupListBinding(DataBindingComponent component, View root, TextView emptyText, RecyclerView groupList, SwipeRefreshLayout refreshLayout) {
        super(component, root, 3);
        this.emptyText = emptyText;
        this.groupList = groupList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setModel(CrowInboxViewModel contactGroupViewModel);

    public CrowInboxViewModel getModel() {
        return mModel;
    }

    public static ContactGroupListBinding bind(View view) {
        // Binds with the binding for fragment_inbox_crow, so the view must be that layout's root.
        return (ContactGroupListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selvozo.crow.R.layout.fragment_inbox_crow);
    }
}
