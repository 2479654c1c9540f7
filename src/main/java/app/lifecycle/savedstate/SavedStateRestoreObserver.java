/*
 * Ties one key of a SavedStateRegistry to a host lifecycle. While the host is started, the key's
 * callback is registered as a live listener. On each start, any value queued in pendingRestores
 * and any SavedActivityResult left in restoredState is handed to that callback. Stopping removes
 * only the live listener, and destruction unregisters the key from the registry.
 */
package app.lifecycle.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.locale.BundleReader;
import contracts.ActivityResultOptions;

public final class SavedStateRestoreObserver implements LifecycleEventObserver {

    public final SavedStateRegistry registry;
    public final String key;
    public final SavedStateCallback callback;
    public final ActivityResultOptions options;

    public SavedStateRestoreObserver(final SavedStateRegistry registry, final String key,
        final SavedStateCallback callback, final ActivityResultOptions options) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source,
        final Lifecycle.Event event) {
        // The listener goes in before queued values are delivered, so it is already registered
        // when the callback runs.
        if (Lifecycle.Event.ON_START.equals(event)) {
            this.registry.listeners.put(this.key, new SavedStateRegistry.RegistryEntry<>(this.callback, this.options));

            if (this.registry.pendingRestores.containsKey(this.key)) {
                final Object pendingValue = this.registry.pendingRestores.get(this.key);
                // The entry is removed before calling back, so a later start does not deliver the
                // same value again.
                this.registry.pendingRestores.remove(this.key);
                this.callback.onRestored(pendingValue);
            }

            // The cast throws if the stored entry is not a SavedActivityResult. A queued value and
            // a saved result can both reach the callback on the same start.
            final SavedActivityResult result = (SavedActivityResult) BundleReader
                .read(this.key, this.registry.restoredState);

            if (result != null) {
                this.registry.restoredState.remove(this.key);
                this.callback.onRestored(
                    new SavedActivityResult(result.data, result.resultCode));
            }

        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            this.registry.listeners.remove(this.key);

        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
