/*
 * Binds the five labels of a LinearLayout-rooted layout to strings from the TextBinder of the
 * DataBindingComponent. The public constructor collects seven view slots with mapBindings. The
 * private one hands slots 1 to 5 to PeopleHomeContent, clears their tags and then calls
 * invalidateAll, which marks bit 0 dirty and requests a rebind. executeBindings later takes and
 * clears the flags under the object's lock and, when bit 0 was set, passes one string key per
 * label to the TextBinder.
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
 * Binding for the account remove failure layout.
 */
public final class AccountRemoveAssistanceBinding extends PeopleHomeContent {

    /**
     * Pairs a view id with the slot that mapBindings fills for it; the static block adds the
     * single entry, slot 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports pending work even before
     * invalidateAll runs; executeBindings resets it to 0 and invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(2131296659, 6);
    }

    public AccountRemoveAssistanceBinding(DataBindingComponent bindings, View root) {
        // Seven slots, 0 to 6, where 0 is the root LinearLayout and 1 to 5 are the labels; the
        // null argument means no include layouts are looked up.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, VIEWS_WITH_IDS));
    }

    private AccountRemoveAssistanceBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (TextView) views[5], (TextView) views[3], (TextView) views[4], (TextView) views[2],
                (TextView) views[1]);
        // Throws during construction when the component is null, rather than later when
        // executeBindings asks it for its TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        // The layout's binding tags are cleared on every bound view; setRootTag then stores this
        // binding on the root view.
        callSupportLabel.setTag(null);
        closeLabel.setTag(null);
        needAssistanceLabel.setTag(null);
        unsuccessfulMessageLabel.setTag(null);
        unsuccessfulTitleLabel.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // Comes last, after all label fields are in place, because the rebind it requests reads
        // them.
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
            // Reading and clearing happen together under the lock, so an invalidateAll that races
            // with this call is either seen now or kept for the next pass.
            dirtyFlags = 0L;
        }
        // Bit 0 is the only flag in use; both the initial -1L and invalidateAll's 1 pass this
        // test.
        if ((flags & 1L) != 0L) {
            this.mBindingComponent.getTextBinder().setTextOrHide(callSupportLabel, "call_support");
            this.mBindingComponent.getTextBinder().setTextOrHide(closeLabel, "close");
            this.mBindingComponent.getTextBinder().setTextOrHide(needAssistanceLabel, "account_remove_need_assistance");
            this.mBindingComponent.getTextBinder().setTextOrHide(unsuccessfulMessageLabel, "account_remove_unsuccessful_message");
            this.mBindingComponent.getTextBinder().setTextOrHide(unsuccessfulTitleLabel, "account_remove_unsuccessful_title");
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
            // Assigns rather than ORs; with a single flag in use, the result is the same.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }
}
