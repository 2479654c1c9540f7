package appcontext;

import android.content.Context;

/**
 * Module of the application context: every binding that needs a Context reads applicationContext.
 */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
