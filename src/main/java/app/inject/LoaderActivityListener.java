package app.inject;

/**
 * Registered by LoaderLongRunningBase's constructor; forwards the callback to its injection.
 */
public final class LoaderActivityListener implements f.b_2 {
    public final LoaderLongRunningBase host;

    public LoaderActivityListener(LoaderLongRunningBase host) {
        this.host = host;
    }

    @Override
    public final void a(d.j_2 context) {
        host.injectOnce();
    }
}
