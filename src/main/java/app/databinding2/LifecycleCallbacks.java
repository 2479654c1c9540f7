package app.databinding2;

import androidx.lifecycle.G_2;
import androidx.lifecycle.L_2;

/**
 * Callbacks for an owner's lifecycle: creation, each event, and destruction.
 */
public interface LifecycleCallbacks<T> {
    public void onCreated(L_2 owner);

    public void onEvent(G_2 event);

    public void onDestroyed(L_2 owner);
}
