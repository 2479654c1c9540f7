package callback;

import android.view.View;

/**
 * A click listener of a data binding: tells the binding that made it which of its views was
 * clicked, by the id it was made with.
 */
public final class ClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }

    public interface Listener {
        void onClick(int sourceId);
    }
}
