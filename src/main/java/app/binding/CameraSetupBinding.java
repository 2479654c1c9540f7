/*
 * Binds three info labels and the action button of a RelativeLayout-rooted layout to TextBinder
 * strings. Of the seven slots that mapBindings fills, slot 6 becomes the Loader and slot 4 the
 * CustomArcButton in LoaderButtonBindingBase, while slots 1 to 3 become this class's own label
 * fields. The constructor clears tags, tags the root and calls invalidateAll. executeBindings then
 * sets all four texts once bit 0 is dirty.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the camera setup layout.
 */
public final class CameraSetupBinding extends LoaderButtonBindingBase  {

    /**
     * Two id entries, for slots 5 and 6; slot 6 is the one cast to Loader.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1L, so bit 0 already counts as set before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Final and assigned from slot 1 in the constructor, before invalidateAll requests the bind
     * that reads it.
     */
    public final TextView firstInfoLabel;

    public final TextView secondInfoLabel;

    public final TextView setupStepLabel;

    static {
        VIEWS_WITH_IDS.put(2131296696, 5);
        VIEWS_WITH_IDS.put(2131296697, 6);
    }

    public CameraSetupBinding(DataBindingComponent bindings, View root) {
        // Seven slots, 0 to 6; slot 5 is filled by the id map but not read by the constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, VIEWS_WITH_IDS));
    }

    private CameraSetupBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (Loader) views[6], (CustomArcButton) views[4]);
        // Fails at construction when no component is given, instead of at the first bind.
        ensureBindingComponentIsNotNull(TextBinder.class);
        ((RelativeLayout) views[0]).setTag(null);
        firstInfoLabel = (TextView) views[1];
        firstInfoLabel.setTag(null);
        secondInfoLabel = (TextView) views[2];
        secondInfoLabel.setTag(null);
        setupStepLabel = (TextView) views[3];
        setupStepLabel.setTag(null);
        // actionButton belongs to the base class; its tag is cleared like the labels' because it
        // also receives bound text.
        actionButton.setTag(null);
        setRootTag(root);
        // Runs last so that all three label fields are assigned before the requested bind reads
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
            // Read and cleared under the lock, so an invalidateAll arriving meanwhile lands in the
            // next pass.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            this.mBindingComponent.getTextBinder().setTextOrHide(firstInfoLabel, "camera_setup_info1");
            this.mBindingComponent.getTextBinder().setTextOrHide(secondInfoLabel, "camera_setup_info2");
            this.mBindingComponent.getTextBinder().setTextOrHide(setupStepLabel, "setup_step");
            // The button goes through the same setTextOrHide call as the three labels.
            this.mBindingComponent.getTextBinder().setTextOrHide(actionButton, "get_app_from_play_store");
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
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }
}
