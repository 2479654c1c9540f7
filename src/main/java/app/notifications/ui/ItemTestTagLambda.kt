/*
 * Adds a UI test tag to a Modifier; listId "push" with itemIndex 2 gives
 * "Notifications.Screen.List.push.Item.2".
 */
package app.notifications.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class ItemTestTagLambda(
    private val listId: String,
    private val itemIndex: Int
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier) =
        modifier.testTag("Notifications.Screen.List.$listId.Item.$itemIndex")
}
