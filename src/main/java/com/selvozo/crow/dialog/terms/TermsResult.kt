package com.selvozo.crow.dialog.terms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the terms dialog hands back under "terms-dialog-result": the user accepted the terms, or the
 * dialog closed without an answer.
 */
sealed class TermsResult : Parcelable {
    @Parcelize
    data object Accept : TermsResult()

    @Parcelize
    data object Empty : TermsResult()
}
