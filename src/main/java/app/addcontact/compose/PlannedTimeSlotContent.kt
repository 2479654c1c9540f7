/*
 * Lays out the planned time slot screen inside a ConstraintLayout: a header, a slot list, a
 * contact number line and action buttons stacked top to bottom, plus a loading indicator and an
 * optional failure message, both centered over the parent. All content comes from one
 * FreeTimeSlotModels snapshot, and the handlers passed in are forwarded to the header, list and
 * buttons.
 */
package app.addcontact.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvozo.crow.planned.presentation.model.FreeTimeSlotModels
import com.selvozo.crow.planned.presentation.model.TimeSlotFailures
import com.selvozo.crow.planned.presentation.ui.fragment.ConfirmTimeSlotAction
import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotSelectionHandler
import com.selvozo.crow.planned.presentation.ui.fragment.ViewNavigateUpAction
import kotlinx.collections.immutable.toImmutableList
import crow.theme.CrowTheme

@Composable
fun ConstraintLayoutScope.PlannedTimeSlotContent(
    models: FreeTimeSlotModels,
    selectTimeSlot: TimeSlotSelectionHandler,
    navigateUp: ViewNavigateUpAction,
    confirm: ConfirmTimeSlotAction
) {
    // One reference per laid-out element; failureMessage is created even when no failure is shown.
    val (title, timeSlots, contact, loading, confirmButton, failureMessage) = createRefs()

    // The title picks one of two string resources depending on isBooked.
    val titleText = CrowTheme.strings.getString(if (models.isBooked) 2131952690 else 2131951886)
    PlannedHeader(
        titleText,
        Modifier
            .constrainAs(title, ConstraintBoundsBlock.INSTANCE)
            .semantics(mergeDescendants = false, properties = HeaderSemanticsBlock.INSTANCE),
        navigateUp
    )

    // The second argument tells the list whether any slots exist.
    TimeSlotList(
        models.timeSlots.toImmutableList(),
        models.timeSlots.isNotEmpty(),
        models.isLoading,
        selectTimeSlot,
        Modifier
            .padding(top = 27.dp)
            .constrainAs(timeSlots) {
                // The list sits between the header and the contact line, with 27dp of top padding
                // below the header.
                top.linkTo(title.bottom)
                bottom.linkTo(contact.top)
            }
    )

    // The contact number is the only format argument of the resource string.
    val contactText = CrowTheme.strings.getFormattedString(arrayOf<Any?>(models.contactNumber), 2131952077)
    val contactNumber = models.contactNumber
    ContactNumberText(
        contactText,
        contactNumber,
        Modifier
            .constrainAs(contact) {
                top.linkTo(timeSlots.bottom)
                bottom.linkTo(confirmButton.top)
            }
            .semantics { }
    )

    LoadingIndicator(
        models.isLoading,
        Modifier.constrainAs(loading) {
            // Centered over the whole parent, so it overlays the other content rather than taking
            // a row.
            centerTo(parent)
        }
    )

    val confirmButtonEnabled = models.confirmButtonEnabled
    ActionButtons(
        navigateUp,
        confirm,
        confirmEnabled = confirmButtonEnabled,
        modifier = Modifier.constrainAs(confirmButton) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    )

    val failure: TimeSlotFailures? = models.failure
    // The failure message is composed only when the model carries a failure.
    if (failure != null) {
        FailureMessage(
            failure.resource,
            Modifier.constrainAs(failureMessage) {
                centerTo(parent)
            },
            navigateUp
        )
    }
}
