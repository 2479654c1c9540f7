/*
 * Reads a LoaderDialogResult from one fixed entry of the received Bundle and hands it to onResult;
 * the key argument is never checked.
 */
package com.selvozo.crow.home.settings.wifi

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

class DisconnectResultListener(private val onResult: (LoaderDialogResult) -> Unit) :
    Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        val result: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("disconnecting-loader-dialog-result", LoaderDialogResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("disconnecting-loader-dialog-result") as? LoaderDialogResult
            }

        // A missing or foreign-typed entry is reported as Failed.
        return onResult(result as? LoaderDialogResult ?: LoaderDialogResult.Failed)
    }
}
