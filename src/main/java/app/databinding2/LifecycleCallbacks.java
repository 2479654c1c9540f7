/*
 * Callback contract for an owner's creation, each Lifecycle event, and the owner's destruction.
 */
package app.databinding2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks<T> {
    public void onCreated(LifecycleOwner owner);

    public void onEvent(Lifecycle.Event event);

    public void onDestroyed(LifecycleOwner owner);
}
