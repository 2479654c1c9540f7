/*
 * A single click handler that serves two screens, chosen by action. 0 starts the stored Intent
 * from a ScheduledChangeDateCall. Any other value builds an ACTION_VIEW intent for a URL, starts
 * it from a ChatViewFragment and then reports an externalLinkClicked event. The view and intent
 * fields change meaning with action, so callers must pass objects that match it or the casts fail.
 */
package app.scheduled.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvozo.tc.ui.scheduled.ScheduledChangeDateCall;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import no.boostai.sdk.UI.ChatViewFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import no.boostai.sdk.UI.Events.BoostUIEvents;

public final class IntentLaunchClickListener implements View.OnClickListener {
    public final int action;
    public final Object view;
    public final Object intent;

    public IntentLaunchClickListener(int action, Object view, Object intent) {
        this.action = action;
        this.view = view;
        this.intent = intent;
    }

    @Override
    public final void onClick(View clickedView) {
        Object view = this.view;
        Object intent = this.intent;
        switch (this.action) {
            case 0: {
                // For action 0, view holds the ScheduledChangeDateCall and intent holds the Intent
                // to start.
                Context context = (ScheduledChangeDateCall) view;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity((Intent) intent);
                return;
            }
            default: {
                // For other actions the roles swap: intent holds the fragment and view holds the
                // URL string.
                Fragment fragment = (ChatViewFragment) intent;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                String url = (String) view;
                viewIntent.setData(Uri.parse(url));
                fragment.startActivity(viewIntent);
                // Observers are notified only after startActivity returns, so no event is sent if
                // starting the activity throws.
                BoostUIEvents.INSTANCE.notifyObservers(BoostUIEvents.Event.externalLinkClicked, url);
                return;
            }
        }
    }
}
