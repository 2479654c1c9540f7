/*
 * Runs the wrapped Kotlin callback whenever the dialog reports a click, ignoring the dialog and
 * the button id.
 */
package app.ui4;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDialogClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> callback;

    public CallbackDialogClickListener(Function0<Unit> function0) {
        callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id2) {
        callback.invoke();
    }
}
