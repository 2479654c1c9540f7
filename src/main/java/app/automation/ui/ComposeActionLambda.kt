/*
 * Performs one small action selected by tag and returns its result as Any. The actions are
 * clearing focus, dismissing a Dismissible, building a serial descriptor, testing the current rule
 * step, sending a ping, or executing a PendingAction. Only tags 2 and 3 return something other
 * than Unit: a SerialDescriptor and a Boolean. RuleEditorContent passes a tag 0 instance to
 * AutomaticNameText.
 */
package app.automation.ui

import androidx.compose.runtime.IntState
import androidx.compose.ui.focus.FocusManager
import app.automation.steps.RuleStep
import app.common.PendingAction
import app.compose.DescriptorBuilderLambda
import app.compose.Dismissible
import app.network.PingConnection
import java.io.IOException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
class ComposeActionLambda(val target: Any?, val tag: Int) : () -> Any {

    override fun invoke(): Any {
        when (tag) {
            // clearFocus(false) does not force the clear, so focus captured by a component stays
            // where it is.
            0 -> {
                (target as FocusManager).clearFocus(false)
                return Unit
            }
            1 -> {
                (target as Dismissible).dismiss()
                return Unit
            }
            // A new descriptor is built on every call, with OBJECT kind and no type-parameter
            // descriptors.
            2 -> {
                // Descriptor of the Unit object serializer
                return buildSerialDescriptor(
                    "kotlin.Unit",
                    StructureKind.OBJECT,
                    *emptyArray<SerialDescriptor>(),
                    builder = DescriptorBuilderLambda(target as ObjectSerializer<*>, 2)
                )
            }
            3 -> {
                val step = RuleStep((target as IntState).intValue)
                // The IntState value is wrapped as a RuleStep; only Name, Schedule or Summary
                // yield true.
                return step == RuleStep.Name || step == RuleStep.Schedule || step == RuleStep.Summary
            }
            4 -> {
                // Sends a ping and fails the connection when writing it fails
                val connection = target as PingConnection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.fail(e)
                }
                return Unit
            }
            else -> {
                (target as PendingAction).execute()
                return Unit
            }
        }
    }
}
