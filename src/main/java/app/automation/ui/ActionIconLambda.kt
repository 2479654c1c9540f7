/*
 * Draws an action's icon in a composable lambda. The action's state change, or else its type,
 * picks a drawable id. That id is passed through K0.c_2.a and drawn by Icon on the theme's icon
 * background colour. When the flags show nothing changed and the composer is skipping, the whole
 * group is skipped.
 */
package app.automation.ui

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.StateChangeModel
import designsystem.AppDimen
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class ActionIconLambda(
    val action: ActionModel,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The masked bits must equal exactly 2 and the composer must be skipping. For example,
        // changed = 2 gives 2 and 0xb = 2, so the earlier output is kept, while changed = 3 gives
        // 3 and the icon is drawn again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val action = this.action
            val stateChange = action.stateChange
            // Each of the four listed state changes has its own id. Any other value falls through
            // to the type check, so a SmartPlugStateChange action gets one id and every other
            // action gets the shared fallback id.
            val iconRes = when (stateChange) {
                StateChangeModel.DisarmToPartialArm -> 2131165611
                StateChangeModel.PartialArmToDisarm -> 2131165507
                StateChangeModel.On -> 2131165607
                StateChangeModel.Off -> 2131165604
                else -> if (action.type == ActionTypeModel.SmartPlugStateChange) {
                        2131165639
                    } else {
                        2131165442
                    }
            }
            val painter = K0.c_2.a(iconRes, composer, 0)
            val modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.j(
                    Modifier.background(
                        AppTheme.colors(composer).iconColors.background,
                        androidx.compose.ui.graphics.f_2.a
                    ),
                    AppDimen.iconSize
                ),
                6.0f
            )
            Icon(
                painter, null, modifier,
                0L,
                composer,
                56,
                8
            )
        }
    }
}
