/*
 * Stores the arguments of one of three composable calls in shared untyped slots and replays that
 * call when invoked. Each public constructor fixes the kind code and puts its arguments into
 * first, second, third and callback. Invoke reads the same code and casts each slot back to the
 * type that constructor put there, so constructors and invoke must agree on slot order.
 */
package app.settings.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.automation.tips.NotificationTipsUiState
import app.notifications.ui2.AutomationsScreen
import app.ui.compose.ClickableText
import automation.tips.DismissAction
import automation.tips.MaybeLaterAction
import automation.tips.TurnOnPushAction
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import kotlin.jvm.internal.Lambda

// Restart lambda shared by three composables; kind selects which one is invoked again.
class ThemeContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val modifier: Modifier,
    private val third: Any?,
    private val callback: Function<*>,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Kind 0 puts theme in first, accent in second, the theme callback in third and the accent
     * callback in callback.
     */
    constructor(
        theme: ThemeOption,
        accent: AccentOption,
        modifier: Modifier,
        onSelect: (ThemeOption) -> Unit,
        onAccentSelect: (AccentOption) -> Unit,
        changed: Int
    ) : this(0, theme, accent, modifier, onSelect, onAccentSelect, changed)

    /**
     * Kind 1 reorders its arguments so icon goes to second and description to third, matching the
     * order ClickableText takes them in invoke.
     */
    constructor(
        text: String,
        modifier: Modifier,
        icon: Painter,
        description: String,
        onClick: () -> Unit,
        changed: Int
    ) : this(1, text, icon, modifier, description, onClick, changed)

    /**
     * Kind 2 puts maybeLater in third and dismiss in callback; any kind other than 0 or 1 reaches
     * this branch in invoke.
     */
    constructor(
        state: NotificationTipsUiState,
        turnOnPush: TurnOnPushAction,
        maybeLater: MaybeLaterAction,
        dismiss: DismissAction,
        modifier: Modifier,
        changed: Int
    ) : this(2, state, turnOnPush, modifier, maybeLater, dismiss, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // The function-type casts are unchecked, so each slot must hold exactly what the matching
        // constructor stored there.
        when (kind) {
            0 -> ThemeContent(
                first as ThemeOption,
                second as AccentOption,
                modifier,
                third as (ThemeOption) -> Unit,
                callback as (AccentOption) -> Unit
            )
            1 -> ClickableText(
                first as String,
                modifier,
                second as Painter,
                third as String,
                callback as () -> Unit
            )
            else -> AutomationsScreen(
                first as NotificationTipsUiState,
                second as TurnOnPushAction,
                third as MaybeLaterAction,
                callback as DismissAction,
                modifier
            )
        }
    }
}
