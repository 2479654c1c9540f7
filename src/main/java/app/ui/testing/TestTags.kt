package app.ui.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.semantics.exposeTestTag

/** The test tag, exposed as the view's resource id too, so UI tests outside Compose find it. */
fun Modifier.testTagWithId(tag: String): Modifier = testTag(tag).exposeTestTag()
