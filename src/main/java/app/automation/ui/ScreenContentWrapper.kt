/*
 * Adapters that return lambdas: one draws AutomationRuleContent for a given state, one clamps a
 * page index with coercePage before requesting that page, and one passes its first argument to
 * target and ignores the second.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.v_2
import pager.PageScroller
import scroll.PageScrollScope
import state.AutomationRuleState

internal fun AutomationRuleScreenContent(
    state: AutomationRuleState,
): @Composable () -> Unit = {
  AutomationRuleContent(state)
}

internal fun ScrollToPageAction(
    scroller: PageScroller,
): PageScrollScope.(Int) -> Unit = { index ->
  val page = scroller.coercePage(index)
  scroller.scrollPosition.requestPage(page)
}

internal fun ScreenContentWrapper(
    target: v_2,
): (Any?, Unit) -> Unit = { receiver, _ ->
  target.invoke(receiver)
}
