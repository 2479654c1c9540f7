package app.di;

import app.node.NodeScope;
import app.di.component.PanelSource;
import app.ui.toolbar.PanelApi;
import app.ui3.TextBinder;

/**
 * Forwards both getters to AppComponent providers and calls get() on each request.
 */
public final class PanelComponent implements NodeScope, PanelSource {

    public final AppComponent appComponent;

    public PanelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final TextBinder getTextBinder() {
        // The return type is TextBinder, supplied by the text formatter provider.
        return appComponent.textFormatterProvider.get();
    }

    @Override
    public final PanelApi getCallbacks() {
        return appComponent.appUpdateRepositoryProvider.get();
    }
}
