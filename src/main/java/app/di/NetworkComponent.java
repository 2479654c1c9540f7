/*
 * Returns a new PanelComponent on every getNode call, all sharing the constructor's AppComponent.
 */
package app.di;

import app.node.NodeProvider;

public final class NetworkComponent implements NodeProvider {

    public final AppComponent appComponent;

    public NetworkComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final PanelComponent getNode() {
        return new PanelComponent(appComponent);
    }
}
