/*
 * Reads the loader dialog result stored under the disconnecting key from a Bundle, asking for it
 * as a LoaderDialogResult.
 */
package api.compat;

import android.os.Bundle;

import com.selvozo.crow.home.settings.wifi.LoaderDialogResult;

public final class DisconnectResultReader {
   public static Object getDisconnectResult(Bundle bundle) {
      return bundle.getParcelable("disconnecting-loader-dialog-result", LoaderDialogResult.class);
   }
}
