package app.inject;

/**
 * Added by BackportSettingsBase's constructor; the callback runs the host's one-time injection.
 */
public final class BackportSettingsListener2 implements f.b_2 {
    public final BackportSettingsBase host;

    public BackportSettingsListener2(BackportSettingsBase host) {
        this.host = host;
    }

    @Override
    public final void a(d.j_2 context) {
        host.injectOnce();
    }
}
