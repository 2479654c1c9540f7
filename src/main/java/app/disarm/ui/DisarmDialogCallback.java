package app.disarm.ui;

import a2.M_2;

import android.os.Bundle;

public final class DisarmDialogCallback implements M_2, v4.b_2.a_2 {
    /**
     * Each instance serves one role: execute() needs the (t4.k, Iterable) constructor and a() the
     * (ue.a_2, ue.l_2) one, and the other method throws ClassCastException.
     */
    public final Object onDismiss;
    public final Object onResult;

    public DisarmDialogCallback(t4.k onDismiss, Iterable onResult) {
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }

    @Override
    public void a(String requestKey, Bundle bundle) {
        ue.a_2 onDismissCallback = (ue.a_2) onDismiss;
        ve.k.g(onDismissCallback, "$onDismiss");
        ve.m_2 onResultCallback = (ve.m_2) onResult;

        // Reads the dialog's result value from the bundle.
        CheckPanelResult result = bundle.getParcelable("check-panel-is-disarmed-dialog-value");
        // If it's not there, assume cancellation.
        if (result == null) result = CheckPanelResult.Cancel.INSTANCE;

        // Now we can process the result with all of our callbacks to execute them.
        ve.k.d(result);
        // A missing bundle entry counts as Cancel, and a result that is neither Cancel nor Success
        // invokes no callback.
        if (result.equals(CheckPanelResult.Cancel.INSTANCE)) {
            // Cancellation, run onDismiss and end processing.
            onDismissCallback.invoke();
        }
        else if (result instanceof CheckPanelResult.Success) {
            // Success, "return" the value via onResult.
            ((ue.l_2) onResultCallback).invoke(((CheckPanelResult.Success)result).panelWasArmed);
        }
    }

    @Override
    public Object execute() {
        t4.k it = (t4.k) onDismiss;
        it.c.i((Iterable) onResult);
        return null;
    }

    public DisarmDialogCallback(ue.a_2 onDismiss, ue.l_2 onResult) {
        this.onDismiss = onDismiss;
        this.onResult = (ve.m_2) onResult;
    }
}
