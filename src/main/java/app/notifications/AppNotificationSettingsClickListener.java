/*
 * Click handler that opens the system notification settings screen for this app from the
 * notifications fragment.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment;

public final class AppNotificationSettingsClickListener implements View.OnClickListener {
    public final ValdelixActivity activity;
    public final NotificationsFragment fragment;

    public AppNotificationSettingsClickListener(ValdelixActivity activity, NotificationsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves only as the source of the package name and uid.
        Context context = activity;
        NotificationsFragment fragment = this.fragment;
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package is sent under the app_package/app_uid extras and again under
        // android.provider.extra.APP_PACKAGE, so a settings screen reading either form finds the
        // app.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        fragment.startActivity(intent);
    }
}
