/*
 * Binds two labels of a LinearLayout-rooted layout to TextBinder strings, through the title and
 * detail fields of ThreeTextBindingBase. Slots 2, 4 and 1 from mapBindings become title, subtitle
 * and detail. Only title and detail get their tags cleared and their text set. The constructor
 * ends with invalidateAll, and executeBindings consumes bit 0.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the account remove success layout.
 */
public final class AccountRemoveSuccessBinding extends ThreeTextBindingBase {

    /**
     * Two id-to-slot entries, for slots 3 and 4; slot 4 is the one handed to the base as its
     * subtitle label.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(2131296659, 3);
        VIEWS_WITH_IDS.put(2131296660, 4);
    }

    public AccountRemoveSuccessBinding(DataBindingComponent bindings, View root) {
        // Five slots, 0 to 4, with no include layouts.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, VIEWS_WITH_IDS));
    }

    private AccountRemoveSuccessBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The base takes title, subtitle, detail in that order, so slot 2 is the title and slot 1
        // is the detail.
        super(bindings, root, (TextView) views[2], (TextView) views[4], (TextView) views[1]);
        ensureBindingComponentIsNotNull(TextBinder.class);
        titleLabel.setTag(null);
        detailLabel.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind only after the tags and the root tag are set.
        invalidateAll();
    }

    /**
     * The layout declares no variables; as the data binding compiler writes it for such a layout,
     * every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Read and cleared as one step under the lock, so a concurrent invalidateAll is kept
            // for the next pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // The title gets the "done" key and the detail gets the success title key;
            // subtitleLabel gets no text here.
            this.mBindingComponent.getTextBinder().setTextOrHide(titleLabel, "done");
            this.mBindingComponent.getTextBinder().setTextOrHide(detailLabel, "account_remove_successful_title");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
