/*
 * Hilt-enabled activity base. A lazily built ActivityComponentManager supplies the component, and
 * a listener registered in the constructor calls injectOnce once a context exists. onCreate and
 * onDestroy tie the saved-state handle holder to the activity's lifecycle. Unless a subclass
 * overrides injectOnce, the component must implement ItemSelectionCallback and the activity must
 * be a BaseAccountActivity, or the casts fail.
 */
package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder injector;
    public boolean injected = false;

    public HiltComponentActivity() {
        super();
        this.componentLock = new Object();
        // Registered in the constructor so that injection runs as soon as the activity first gets
        // a context, ahead of onCreate logic that follows the super call.
        addOnContextAvailableListener(new HiltActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create view models for this activity; all other
        // view models still use the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second call, or a retry after a failed
            // injection, does nothing.
            this.injected = true;
            ((ItemSelectionCallback) generatedComponent()).run((BaseAccountActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.injector = holder;
            // Runs only when the Application implements GeneratedComponentManager, otherwise injector
            // stays null. The extras are set only if the holder has none and are cleared in onDestroy.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.injector;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock lets only one manager be created when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
