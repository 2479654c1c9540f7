/*
 * Cancelling always throws, because Java turns throw null into a NullPointerException.
 */
package api.compat;

import android.os.CancellationSignal;

public final class ThrowingCancelListener implements CancellationSignal.OnCancelListener {
   @Override
   public final void onCancel() {
      throw null;
   }
}
