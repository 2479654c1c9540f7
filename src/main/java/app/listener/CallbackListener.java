package app.listener;

import android.view.View;

/**
 * A click listener of a data binding: tells the binding that made it which of its views was
 * clicked, by the id it was made with.
 */
public final class CallbackListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public CallbackListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClickCallback(sourceId);
    }

    public interface Listener {
        void onClickCallback(int sourceId);
    }
}
