package app.databinding3;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import com.selvozo.crow.R;
import com.selvozo.crow.planned.presentation.model.UserPlannedInstallationModel;

/**
 * A row of the planned installation's user list (layout user_planned_installation_item), as the app's
 * mapper binds it for UserInstallationAdapter: the person's name, checked when the person is the chosen one.
 */
public final class UserPlannedInstallationItemBinding extends DirtyFlagsBinding {

    public final RadioButton userName;
    private UserPlannedInstallationModel model;

    public UserPlannedInstallationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        userName = root.findViewById(R.id.user_name);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(UserPlannedInstallationModel model) {
        this.model = model;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        takeDirtyFlags();
        userName.setText(model != null ? model.getFullName() : null);
        userName.setChecked(model != null && model.getSelected());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
