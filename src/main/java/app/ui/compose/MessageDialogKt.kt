package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.component.InformationType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.theme2.JupiterDimens

@Composable
fun ShowInformationMessages(
    messages: ImmutableList<String>,
    modifier: Modifier,
    informationType: InformationType,
    text: String,
    onAction: () -> Unit,
    badge: Int?,
    title: String?,
) {
    // An empty list renders nothing, not even an empty card.
    if (messages.isEmpty()) return

    // Messages become one newline-separated string. For example, two 150-character messages give
    // 301 characters, which is over 200 and so collapsible when text is empty.
    val singleMessage = messages.joinToString("\n")
    // Long messages without extra text start collapsed
    val isHideable = text.isEmpty() && singleMessage.length > 200
    // The initial state is computed once and kept across recompositions. A later change to
    // messages or text does not reset it.
    val isExpanded = remember { mutableStateOf(!isHideable) }

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(JupiterDimens.cornerRadius)
    ) {
        InformationCardContent(
            informationType = informationType,
            icon = badge,
            text = singleMessage,
            expanded = isExpanded,
            linkText = text,
            iconDescription = title,
            onLinkClick = onAction,
            expandable = isHideable
        )
    }
}

@Composable
fun ShowSingleMessage(
    singleMessage: String,
    modifier: Modifier = Modifier,
    informationType: InformationType = InformationType.NEUTRAL,
    text: String = "",
    onAction: () -> Unit = {},
    badge: Int? = null,
    title: String? = null,
) =
    // The title is not forwarded
    ShowInformationMessages(
        persistentListOf(singleMessage),
        modifier,
        informationType,
        text,
        onAction,
        badge,
        null,
    )
