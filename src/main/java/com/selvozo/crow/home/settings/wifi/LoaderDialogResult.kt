/*
 * Three parcelable loader-dialog outcomes; DisconnectResultListener reads one back from a Bundle.
 */
package com.selvozo.crow.home.settings.wifi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LoaderDialogResult : Parcelable {
    object Connected : LoaderDialogResult()
    object Failed : LoaderDialogResult()
    object Dismissed : LoaderDialogResult()
}
