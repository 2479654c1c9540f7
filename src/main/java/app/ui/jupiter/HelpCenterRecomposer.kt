/*
 * Composable wrapper that renders HelpCenterFragment.HelpCenterScreen for the held fragment when
 * invoked.
 */
package app.ui.jupiter

import androidx.compose.runtime.Composable
import com.selvozo.crow.helpcenter.HelpCenterFragment

class HelpCenterRecomposer(val fragment: HelpCenterFragment) {
    @Composable
    operator fun invoke() {
        HelpCenterFragment.HelpCenterScreen(fragment)
    }
}
