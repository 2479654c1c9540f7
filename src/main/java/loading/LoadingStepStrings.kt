/*
 * Maps each of the four loading steps to its title string resource. The when has no else branch,
 * so every step must have a mapping here.
 */
package loading

import androidx.annotation.StringRes
import com.selvozo.crow.wifi.R
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep

@StringRes
fun LoadingStep.getTitleResId(): Int =
    when (this) {
        LoadingStep.ONE -> R.string.access_panel
        LoadingStep.TWO -> R.string.authenticate_user
        LoadingStep.THREE -> R.string.activate_panel
        LoadingStep.FOUR -> R.string.establish_lan_link
    }
