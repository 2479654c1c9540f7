/*
 * Renders the screen for choosing a free time slot, plus a text whose phone number opens the
 * dialer when tapped. FreeTimeSlotsScreen places TimeSlotList above a Cancel/OK row and passes the
 * slot data and click callbacks down. TimeSlotList shows either a message or one TimeSlotItem per
 * slot. Each callback only reports the event to the caller.
 */
package app.addcontact.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selvozo.crow.planned.presentation.model.FreeTimeSlotModels
import com.selvozo.crow.planned.presentation.model.TimeSlot
import crow.components.ResourceText
import crow.theme.CrowTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ContactNumberText(text: String, contactNumber: String, modifier: Modifier) {
    val annotatedString = buildAnnotatedString {
        // Splitting on the number yields the text before and after it; if the number does not
        // occur, part 0 is the whole text and the number is appended after it. Only the first two
        // parts are used.
        val blurbParts = text.split(contactNumber)

        withStyle(SpanStyle(color = MaterialTheme.colors.d())) {
            append(blurbParts[0])
        }
        // Phone number -- will be colored and clickable
        pushStringAnnotation(tag = "PHONE", annotation = contactNumber)
        withStyle(SpanStyle(color = MaterialTheme.colors.e())) {
            append(contactNumber)
        }

        if (blurbParts.size > 1) {
            append(blurbParts[1])
        }
        pop()
    }
    val context = LocalContext.current

    // The onClick offset is a character index into annotatedString, so only taps inside the PHONE
    // range find an annotation; taps elsewhere do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = CrowTheme.typography.body,
        onClick = { offset ->
            annotatedString.getStringAnnotations("PHONE", offset, offset).firstOrNull()?.let { annotation ->
                var formattedNumber = annotation.item.replace(" ", "").replace("(", "").replace(")", "")
                // Worked example: "+41 (0)44 123-45" becomes "+41044123-45", then "0041044123-45",
                // then "004104412345".
                formattedNumber = formattedNumber.replace("+", "00")
                formattedNumber = formattedNumber.replace("-", "")
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$formattedNumber")
                    })
                }
                catch (e: Exception) {
                    // dialer cannot open
                }
            }
        }
        )

}

@Composable
fun FreeTimeSlotsScreen(
    freeTimeSlots: FreeTimeSlotModels,
    onTimeSlotClick: (TimeSlot) -> Unit,
    onConfirm: () -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // The list is bounded by the parent's top and the action row's top. fillToConstraints
        // makes it take exactly that height, so a long list scrolls instead of running under the
        // buttons.
        val (list, actions) = createRefs()

        TimeSlotList(
            timeSlots = freeTimeSlots.timeSlots,
            hasFreeSlots = freeTimeSlots.hasFreeSlots,
            isBooked = freeTimeSlots.isBooked,
            onTimeSlotClick = onTimeSlotClick,
            modifier = Modifier.constrainAs(list) {
                top.linkTo(parent.top)
                bottom.linkTo(actions.top)
                height = Dimension.fillToConstraints
            }
        )

        // The action row is pinned to the bottom and centred horizontally between the parent's
        // start and end.
        Row(
            modifier = Modifier.constrainAs(actions) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            TextButton(onClick = onNavigateUp) {
                Text(text = stringResource(android.R.string.cancel))
            }
            Button(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
fun TimeSlotItem(timeSlot: TimeSlot, modifier: Modifier = Modifier, onclick: (TimeSlot) -> Unit) {
    // The paddings come after height(64.dp) in the chain, so they act as outer spacing inside that
    // height. The visible card is 56dp tall and inset 24dp on each side.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(top = 8.dp)
            .padding(horizontal = 24.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.g()
    ) {
        // The click handler is on the Box inside the card, so only the card's own area reacts to
        // taps.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onclick(timeSlot) },
            contentAlignment = Alignment.Center
        ) {
            Text(text = timeSlot.time, style = CrowTheme.typography.body)
        }
    }
}

@Composable
fun TimeSlotList(
    timeSlots: ImmutableList<TimeSlot>,
    hasFreeSlots: Boolean,
    isBooked: Boolean,
    onTimeSlotClick: (TimeSlot) -> Unit,
    modifier: Modifier
) {
    // The message appears only when there are no free slots and nothing is booked. If isBooked is
    // true, the list is shown even when timeSlots is empty.
    if (!hasFreeSlots && !isBooked) {
        // Message shown instead of the list
        ResourceText(
            2131951919,
            modifier = modifier
                .padding(horizontal = 24.dp)
                .semantics { liveRegion = LiveRegionMode.Polite },
            textAlign = TextAlign.Center,
            style = CrowTheme.typography.body
        )
    } else {
        LazyColumn(modifier = modifier) {
            items(timeSlots) { timeSlot ->
                TimeSlotItem(timeSlot = timeSlot, onclick = onTimeSlotClick)
            }
        }
    }
}
