/*
 * Runs one of several one-argument callbacks, chosen by variant number, and casts both the
 * argument and the captured target to the types that branch expects. Variant 0 formats a message's
 * creation date and time into a string resource. Variant 1 swaps the text shown by a text layout
 * node. Variant 2 stores an entry in a shared reference, and variant 3 rebuilds a saved state
 * value. Variants 4 and 5 forward to a person or an action handler, and any other variant calls a
 * captured Long callback. A target of the wrong type for the chosen variant fails with a cast
 * exception only when the callback is invoked.
 */
package app.crow.message

import androidx.compose.ui.text.b_2
import com.selvozo.crow.home.inbox.message.MessageViewModel
import com.selvozo.data.dto.people.ChangeAccessDto
import compose.ConstraintHelpers
import date.DateFormats
import event.Action
import geometry.SizeHelpers
import app.inbox.MessageState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.Entry
import demo2.DemoPerson
import runtime.MutableValue
import runtime.MutationPolicy
import saveable.SaverHolder
import snapshots.SnapshotValue
import state.StateFactory
import text.ParagraphCache
import text.TextLayoutNode

/**
 * Shared implementation of several one-argument callbacks; [variant] selects the behaviour
 * and [target] holds the captured value it works on.
 */
class ListenerLambda(
  @JvmField val target: Any?,
  @JvmField val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Wraps a Long callback as variant 6, which reaches the else branch, and the callback must be a
   * Lambda subclass or this cast throws.
   */
  constructor(callback: (Long) -> Any?) : this(callback as Lambda<*>, 6)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    when (variant) {
      0 -> {
        val message = arg as MessageState?
        if (message != null) {
          val createdDate = message.createdDate
          // A null message or a missing creation date yields null rather than a string.
          if (createdDate != null) {
            val viewModel = target as MessageViewModel
            val date = viewModel.dateFormatter.formatDate(createdDate)
            // The date and the time are joined with one space, e.g. "<date> <time>", and passed as
            // the single format argument.
            val args = arrayOf<Any?>("$date ${DateFormats.formatTime(createdDate)}")
            return viewModel.stringProvider.getString(args, 2131952682)
          }
        }
        return null
      }
      1 -> {
        val text = (arg as b_2).s
        val node = target as TextLayoutNode
        val substitution = node.substitution
        if (substitution != null) {
          // The cache is reset only when the text really differs, but the node is still
          // invalidated below even when the text is the same.
          if (text != substitution.substitutedText) {
            substitution.substitutedText = text
            val cache = substitution.layoutCache
            if (cache != null) {
              val style = node.style
              val fontFamilyResolver = node.fontFamilyResolver
              val overflow = node.overflow
              val softWrap = node.softWrap
              val maxLines = node.maxLines
              val minLines = node.minLines
              // New layout inputs; everything computed from the old text is reset
              cache.text = text
              cache.style = style
              cache.fontFamilyResolver = fontFamilyResolver
              cache.overflow = overflow
              cache.softWrap = softWrap
              cache.maxLines = maxLines
              cache.minLines = minLines
              cache.cachedParagraph = null
              cache.cachedIntrinsics = null
              cache.cachedDirection = null
              // Both cached height fields go back to -1 together with the cleared paragraph and
              // intrinsics, so no earlier measurement is reused.
              cache.cachedHeightInputWidth = -1
              cache.cachedHeight = -1
              cache.cachedConstraints = ConstraintHelpers.createConstraints(0, 0, 0, 0)
              cache.cachedSize = SizeHelpers.packSize(0, 0)
              cache.didOverflow = false
            }
          }
        } else {
          // The first substitution keeps the node's original text next to the new one, and its
          // cache is built from the node's current style settings.
          val newSubstitution = TextLayoutNode.Substitution(node.text, text)
          val cache = ParagraphCache(
            text,
            node.style,
            node.fontFamilyResolver,
            node.overflow,
            node.softWrap,
            node.maxLines,
            node.minLines
          )
          // The density is copied from the node's main layout cache, so the substituted text is
          // measured at the same density.
          cache.setDensity(node.getLayoutCache().density)
          newSubstitution.layoutCache = cache
          node.substitution = newSubstitution
        }
        // Both paths end here, so this branch always invalidates the node and returns true.
        TextLayoutNode.invalidate(node)
        return true
      }
      2 -> {
        (target as Ref.ObjectRef<Entry>).element = arg as Entry
        return Unit
      }
      3 -> {
        val state = arg as MutableValue<*>
        // Any other MutableValue type makes require throw IllegalArgumentException.
        require(state is SnapshotValue<*>)
        // A null value skips the saver and the rebuilt state holds null.
        val restored = if (state.value != null) {
          (target as SaverHolder).restore(state.value!!)
        } else {
          null
        }
        // The saved state's own mutation policy is reused for the new state.
        val policy = state.policy() as MutationPolicy<Any?>
        return StateFactory.create(restored, policy)
      }
      4 -> {
        return (arg as DemoPerson).changeAccess(target as ChangeAccessDto)
      }
      5 -> {
        (target as Function1<Action, Any?>).invoke(arg as Action)
        return Unit
      }
      else -> {
        // The argument must be a Number and is widened to Long, so an Int 5 arrives as 5L.
        return (target as Lambda<*> as Function1<Long, Any?>).invoke((arg as Number).toLong())
      }
    }
  }
}
