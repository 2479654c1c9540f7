package app.di;

import app.node.NodeScope;
import app.ui3.TextBinder;

/**
 * The data binding component (the node NetworkComponent hands out): forwards the getter to the
 * AppComponent provider and calls get() on each request.
 */
public final class PanelComponent implements NodeScope, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;

    public PanelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final TextBinder getTextBinder() {
        // The return type is TextBinder, supplied by the text formatter provider.
        return appComponent.textFormatterProvider.get();
    }
}
