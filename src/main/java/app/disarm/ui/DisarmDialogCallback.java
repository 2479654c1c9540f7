package app.disarm.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The check-panel dialog's result listener. (The shrinker had merged an unrelated listener into this class, whose
 * execute() role has no counterpart here.)
 */
public final class DisarmDialogCallback implements FragmentResultListener {
    public final Function0<Unit> onDismiss;
    public final Function1<Boolean, Unit> onResult;

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        Function0<Unit> onDismissCallback = onDismiss;
        Intrinsics.checkNotNullParameter(onDismissCallback, "$onDismiss");
        Function1<Boolean, Unit> onResultCallback = onResult;

        // Reads the dialog's result value from the bundle.
        CheckPanelResult result = bundle.getParcelable("check-panel-is-disarmed-dialog-value");
        // If it's not there, assume cancellation.
        if (result == null) result = CheckPanelResult.Cancel.INSTANCE;

        // Now we can process the result with all of our callbacks to execute them.
        Intrinsics.checkNotNull(result);
        // A missing bundle entry counts as Cancel, and a result that is neither Cancel nor Success
        // invokes no callback.
        if (result.equals(CheckPanelResult.Cancel.INSTANCE)) {
            // Cancellation, run onDismiss and end processing.
            onDismissCallback.invoke();
        }
        else if (result instanceof CheckPanelResult.Success) {
            // Success, "return" the value via onResult.
            onResultCallback.invoke(((CheckPanelResult.Success)result).getPanelWasArmed());
        }
    }

    public DisarmDialogCallback(Function0<Unit> onDismiss, Function1<Boolean, Unit> onResult) {
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }
}
