package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the written data bindings of the app's mapper (InboxItemBinding, InboxListBinding,
 * MessageBinding, PlannedInstallationBindingImpl) share: one set of dirty flags that their setters
 * set (markDirty), their invalidateAll sets to all the flags it reads and their executeBindings
 * takes and clears (takeDirtyFlags); no variables set by id; a change of an observed live data
 * sets flag 1, so that it binds again.
 */
public abstract class DirtyFlagsBinding extends ViewDataBinding {

    protected long dirtyFlags = -1L;

    protected DirtyFlagsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /** A setter's variable changed: its flag is set and the binding binds again. */
    protected void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    /** executeBindings' start: the flags set since the last binding, cleared. */
    protected long takeDirtyFlags() {
        synchronized (this) {
            long flags = dirtyFlags;
            dirtyFlags = 0L;
            return flags;
        }
    }
}
