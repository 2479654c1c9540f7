/*
 * Binds two date labels of a RelativeLayout-rooted layout to TextBinder strings, on top of the
 * icon-text fields of IconTextBindingBase. mapBindings fills nine slots: slots 3 to 8 feed the
 * base, and slots 1 and 2 become this class's labels. The constructor clears tags, tags the root
 * and calls invalidateAll. executeBindings then sets the two texts once bit 0 is dirty, and the
 * base's own labels get no text here.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the installation date layout.
 */
public final class InstallationDateBinding extends IconTextBindingBase  {

    /**
     * Six id entries, one for each of slots 3 to 8, which are the slots whose tags the constructor
     * leaves untouched.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1L, so bit 0 counts as set before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public final TextView dateTitleLabel;

    public final TextView dateInfoLabel;

    static {
        VIEWS_WITH_IDS.put(2131296559, 3);
        VIEWS_WITH_IDS.put(2131296829, 4);
        VIEWS_WITH_IDS.put(2131297475, 5);
        VIEWS_WITH_IDS.put(2131296428, 6);
        VIEWS_WITH_IDS.put(2131296636, 7);
        VIEWS_WITH_IDS.put(2131297474, 8);
    }

    public InstallationDateBinding(DataBindingComponent bindings, View root) {
        // Nine slots, 0 to 8, with no include layouts.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, null, VIEWS_WITH_IDS));
    }

    private InstallationDateBinding(DataBindingComponent bindings, View root, Object[] views) {
        // By the base's parameter order, slot 6 becomes titleLabel, 3 firstIcon, 7 subtitleLabel,
        // 8 secondIcon and 5 container.
        super(bindings, root, (TextView) views[6], (ImageView) views[3], (TextView) views[7], (ImageView) views[8],
                (LinearLayout) views[5]);
        // A null component throws here instead of at the first bind.
        ensureBindingComponentIsNotNull(TextBinder.class);
        ((RelativeLayout) views[0]).setTag(null);
        dateTitleLabel = (TextView) views[1];
        dateTitleLabel.setTag(null);
        dateInfoLabel = (TextView) views[2];
        dateInfoLabel.setTag(null);
        setRootTag(root);
        // Runs after both labels are assigned, because the requested bind reads them.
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
            // Cleared in the same locked block that reads it, so an invalidateAll in between is
            // not lost.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // Only this class's two labels get text; the base's titleLabel and subtitleLabel are
            // not touched here.
            this.mBindingComponent.getTextBinder().setTextOrHide(dateTitleLabel, "installation_date_title");
            this.mBindingComponent.getTextBinder().setTextOrHide(dateInfoLabel, "cant_change_installation_date_info");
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
        // No observable fields exist, so this always reports no change.
        return false;
    }
}
