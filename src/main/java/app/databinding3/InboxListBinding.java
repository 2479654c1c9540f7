/*
 * Binds the fragment_inbox_crow views to a CrowInboxViewModel, using the fields inherited from
 * ContactGroupListBinding plus emptyContainer and emptyTitle. The flags are 1 for the observed
 * live data, 2 for the model and 4 for the texts. executeBindings registers the model's two live
 * data so that their changes can trigger another pass. It sets both visibilities on every pass but
 * writes the texts only when flag 4 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inbox.CrowInboxViewModel;
import app.ui3.TextBinder;
import com.selvozo.crow.R;

/**
 * The inbox list (layout fragment_inbox_crow), as the app's mapper binds it: the messages, or the
 * empty state with its texts, as the model's noMessages and hasMessages give them. (InboxBinding,
 * the decompiled form, also binds an included error layout that the layout does not hold.)
 */
public final class InboxListBinding extends ContactGroupListBinding {

    /**
     * Slot 0 is the root, which the constructor casts to SwipeRefreshLayout, so the layout's root
     * must be one.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.empty_container, 1);
        VIEWS_WITH_IDS.put(R.id.empty_title, 2);
        VIEWS_WITH_IDS.put(R.id.empty_text, 3);
        VIEWS_WITH_IDS.put(R.id.group_list, 4);
    }

    public final View emptyContainer;
    public final TextView emptyTitle;

    public InboxListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private InboxListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[3], (RecyclerView) views[4], (SwipeRefreshLayout) views[0]);
        // Throws when no binding component was given, since executeBindings needs its TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        emptyContainer = (View) views[1];
        emptyTitle = (TextView) views[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a value of true gives VISIBLE; a missing live data, a null value or false gives GONE.
     */
    private static int visibleWhen(LiveData<Boolean> flag) {
        return flag != null && Boolean.TRUE.equals(flag.getValue()) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long flags = takeDirtyFlags();
        CrowInboxViewModel model = mModel;
        LiveData<Boolean> noMessages = model != null ? model.getNoMessages() : null;
        LiveData<Boolean> hasMessages = model != null ? model.getHasMessages() : null;
        // Registration slots 0 and 1 hold the live data. Passing null, as happens when there is no
        // model, unregisters the slot.
        updateLiveDataRegistration(0, noMessages);
        updateLiveDataRegistration(1, hasMessages);
        // Only invalidateAll sets flag 4, so the empty-state texts are written once per invalidate
        // and not again after a model or data change.
        if ((flags & 4L) != 0L) {
            // The texts are looked up by key through the component's TextBinder.
            mBindingComponent.getTextBinder().setTextOrHide(emptyText, "inbox");
            mBindingComponent.getTextBinder().setTextOrHide(emptyTitle, "inbox_empty");
        }
        // Each visibility is computed on its own, so both views can be hidden at the same time,
        // for example before either value arrives.
        emptyContainer.setVisibility(visibleWhen(noMessages));
        groupList.setVisibility(visibleWhen(hasMessages));
    }

    @Override
    public void setModel(CrowInboxViewModel model) {
        mModel = model;
        // Flag 2 makes the next pass read and register the new model's live data.
        markDirty(2L);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 7 sets flags 1, 2 and 4 together, so the next pass rebinds the texts as well.
            dirtyFlags = 7L;
        }
        requestRebind();
    }
}
