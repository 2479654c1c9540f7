/*
 * Base activity that creates its Hilt activity component lazily and injects itself through a kind
 * 0 ContextAvailableListener, which reads and sets the injected flag. onCreate takes the
 * saved-state holder from the component manager and gives it default view-model extras when it is
 * invalid, and onDestroy clears it. generatedComponent and the view-model factory both go through
 * componentManager, which creates the manager once.
 */
package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt-compatible base class for activities that inject their own dependencies. */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Used only to guard the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableListener. It turns true on the first injection and stays
     * true.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    // The layout resource is fixed; the argument is not used.
    public InjectableActivity(int contentLayoutId) {
        super(2131492894);
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is only set when the application is a GeneratedComponentManager. Otherwise it stays
        // null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it is given this activity's default
            // view-model creation extras.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Only a thread that saw null takes the lock. The second check stops two racing
            // threads from each building a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public SavedStateHandleHolder savedStateHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models can be created for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
