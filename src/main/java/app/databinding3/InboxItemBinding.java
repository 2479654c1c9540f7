/*
 * Maps the inbox_item views into the fields of ItemBindingBase2 and binds only the title, from the
 * CrowInboxItemModel given to setState. setState marks flag 1 and requests a rebind.
 * executeBindings then clears the flags and writes the subject. The constructor calls
 * invalidateAll so that the first pass binds even before any model is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.inbox.CrowInboxItemModel;
import com.selvozo.crow.R;

/** One inbox row (layout inbox_item), as the app's mapper binds it: the message's subject. */
public final class InboxItemBinding extends ItemBindingBase2 {

    /**
     * Maps each view id to its slot in the views array. Slot 0 is the root, so six ids need seven
     * slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.icon_view, 1);
        VIEWS_WITH_IDS.put(R.id.title_view, 2);
        VIEWS_WITH_IDS.put(R.id.image_view, 3);
        VIEWS_WITH_IDS.put(R.id.subtitle_view, 4);
        VIEWS_WITH_IDS.put(R.id.detail_view, 5);
        VIEWS_WITH_IDS.put(R.id.footer_view, 6);
    }

    public InboxItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array according to this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private InboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2], (ImageView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6]);
        setRootTag(root);
        // Flag 1 is set and a rebind is requested, so the title is written even with no model yet.
        invalidateAll();
    }

    @Override
    public void setState(CrowInboxItemModel state) {
        viewModel = state;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but not read, since the title is the only thing to bind.
        takeDirtyFlags();
        // With no model, setText(null) leaves the title empty.
        titleView.setText(viewModel != null ? viewModel.getSubject() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so this override ignores field changes rather than
        // marking the binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only flag this binding uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
