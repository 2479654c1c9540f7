package analyticsholder;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The one FirebaseAnalytics instance of the process, looked up once under LOCK by the graph.
 */
public final class AnalyticsHolder {
    public static final Object LOCK = new Object();

    public static volatile FirebaseAnalytics instance;

    private AnalyticsHolder() {
    }
}
