/*
 * Registers a receiver on a VerifyPin screen through the registerReceiver overload that takes a
 * flags argument.
 */
package app.inject;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.selvozo.tc.ui.VerifyPin;

public final class ReceiverRegistrar {
    public static void registerReceiverCompat(VerifyPin verifyPin, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 registers the receiver as not exported
        verifyPin.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
