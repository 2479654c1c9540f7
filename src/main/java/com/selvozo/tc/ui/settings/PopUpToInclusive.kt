/*
 * Lambda for a popUpTo builder that also pops the named destination itself.
 */
package com.selvozo.tc.ui.settings

import androidx.navigation.PopUpToBuilder

val popUpToInclusive = {
    popUpToBuilder: PopUpToBuilder ->
    popUpToBuilder.inclusive = true
}
