package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback of a data binding: hands its argument, with the id it was made with, to
 * the binding that made it (as the data binding's generated callbacks do).
 */
public final class ActionListener implements Function1<Object, Unit> {
    public final Listener listener;
    public final int sourceId;

    public ActionListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke(Object arg) {
        listener.onActionCallback(sourceId, arg);
        return Unit.INSTANCE;
    }

    public interface Listener {
        void onActionCallback(int sourceId, Object arg);
    }
}
