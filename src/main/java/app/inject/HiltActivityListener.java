package app.inject;

/**
 * Registered by HiltComponentActivity's constructor; forwards the callback to its once-only
 * injection.
 */
public final class HiltActivityListener implements f.b_2 {
    public final HiltComponentActivity host;

    public HiltActivityListener(HiltComponentActivity host) {
        this.host = host;
    }

    @Override
    public final void a(d.j_2 context) {
        host.injectOnce();
    }
}
