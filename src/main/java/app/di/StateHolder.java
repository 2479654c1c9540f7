package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {

    public final Object state;
    public final Object registry;

    /**
     * Fields are Object-typed and the two constructors store unrelated types, so readers must
     * cast.
     */
    public StateHolder() {
        state = new AtomicReference<>();
        registry = new w.a_2<>();
    }

    public StateHolder(AppComponent component, RetainedComponent retainedComponent) {
        this.state = component;
        this.registry = retainedComponent;
    }
}
