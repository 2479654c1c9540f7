/*
 * Gives StartActivity its Hilt dependencies and view model factory. A lazily created
 * ActivityComponentManager yields the generated component. That component is cast to UiInjector to
 * inject the activity when its context becomes available. The saved-state holder taken in onCreate
 * is cleared in onDestroy.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selvozo.ui.start.StartActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt-style base of StartActivity: injects it through UiInjector once its context is available. */
public abstract class HiltStartActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHolder;

    public HiltStartActivity() {
        // Context-available listeners run at the start of ComponentActivity.onCreate, so injection
        // is done before any code that follows super.onCreate uses injected fields.
        addOnContextAvailableListener(context -> injectOnce());
    }

    public void injectOnce() {
        // The flag makes a repeated context-available call inject nothing.
        if (!injected) {
            injected = true;
            ((UiInjector) generatedComponent()).injectStartActivity((StartActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt application the holder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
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
        // Double-checked locking on the volatile field, so that concurrent callers share one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
