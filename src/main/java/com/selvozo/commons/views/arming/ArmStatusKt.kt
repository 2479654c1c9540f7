/*
 * Maps an arm status to its label string resource, using the unknown label for every other status.
 */
package com.selvozo.commons.views.arming

import androidx.annotation.StringRes
import com.selvozo.commons.R
import com.selvozo.models.ArmStatus

@StringRes
internal fun ArmStatus.labelResId() = when (this) {
    ArmStatus.ArmedTotal -> R.string.status_armed
    ArmStatus.ArmedPartial -> R.string.status_armed_partial
    ArmStatus.Disarmed -> R.string.status_disarmed
    else -> R.string.status_unknown
}
