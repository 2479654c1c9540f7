package app.inject;

import android.content.Intent;
import android.os.Bundle;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroDialog;

public final class ConsentResultListener implements a2.M_2 {
    public final LegacyDalsaTroActivity activity;

    public ConsentResultListener(LegacyDalsaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String str, Bundle bundle) {
        int i = LegacyDalsaTroActivity.initialFlags;
        LegacyDalsaTroActivity legacyDalsaTroActivity = this.activity;
        ve.k.g(legacyDalsaTroActivity, "this$0");
        // A missing "video-consent-result" key yields null, and the callback then does nothing.
        DalsaTroDialog.Consent consent = (DalsaTroDialog.Consent) bundle.getParcelable("video-consent-result");
        if (consent != null) {
            // DELAYED continues at once without PIN re-validation. Any other consent is stored on
            // the activity before the PIN screen opens.
            if (consent == DalsaTroDialog.Consent.DELAYED) {
                legacyDalsaTroActivity.proceed();
                return;
            }
            legacyDalsaTroActivity.consent = consent;
            Intent putExtra = new Intent(legacyDalsaTroActivity, VerifyPin.class).putExtra("extra_re_validation", true);
            ve.k.f(putExtra, "putExtra(...)");
            g.g_2 activityResultLauncher = legacyDalsaTroActivity.consentLauncher;
            // consentLauncher must be registered before this result arrives. A null launcher ends
            // in a throw.
            if (activityResultLauncher != null) {
                activityResultLauncher.a(putExtra);
            } else {
                ve.k.k("validatePinRoutine");
                throw null;
            }
        }
    }
}
