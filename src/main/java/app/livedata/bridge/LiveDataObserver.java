/*
 * Forwards every value a LiveData emits into a MutableBooleanState through setValue; the raw
 * Observer type passes each value as Object.
 */
package app.livedata.bridge;

import state.MutableBooleanState;

import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {

    public final MutableBooleanState liveData;

    public LiveDataObserver(final MutableBooleanState mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(final Object value) {
        this.liveData.setValue(value);
    }
}
