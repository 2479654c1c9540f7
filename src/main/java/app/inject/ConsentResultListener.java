/*
 * Receives the consent dialog's fragment result for a LegacyDalsaTroActivity. A DELAYED answer
 * moves the flow on at once. Any other answer is stored on the activity, and a PIN re-check is
 * started through its consentLauncher.
 */
package app.inject;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentResultListener;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.VerifyPin;
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentResultListener implements FragmentResultListener {
    public final LegacyDalsaTroActivity activity;

    public ConsentResultListener(LegacyDalsaTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        LegacyDalsaTroActivity legacyDalsaTroActivity = this.activity;
        Intrinsics.checkNotNullParameter(legacyDalsaTroActivity, "this$0");
        DalsaTroResult consent = (DalsaTroResult) bundle.getParcelable("video-consent-result");
        // A bundle with no parcelable under this key is ignored: there is no proceed and no PIN
        // screen.
        if (consent != null) {
            if (consent == DalsaTroResult.DELAYED) {
                legacyDalsaTroActivity.proceed();
                return;
            }
            // The answer is stored on the activity before the PIN screen opens; the launch intent
            // carries only the re-validation flag, not the answer.
            legacyDalsaTroActivity.consent = consent;
            Intent putExtra = new Intent(legacyDalsaTroActivity, VerifyPin.class).putExtra("extra_re_validation", true);
            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
            ActivityResultLauncher<Intent> activityResultLauncher = legacyDalsaTroActivity.consentLauncher;
            // The launcher must be set before this result arrives. If it is null, the Kotlin
            // runtime throws an uninitialized-property exception naming validatePinRoutine.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(putExtra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("validatePinRoutine");
                throw null;
            }
        }
    }
}
