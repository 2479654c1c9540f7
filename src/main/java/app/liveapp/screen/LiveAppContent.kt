/*
 * Renders the live app area: it turns the state's result data into an Empty, Single or Multiple
 * item set, drives a horizontal pager from that set, and below the pager shows either a page
 * indicator or placeholder texts. The page-count lambda, the derived candidate count and the
 * indicator's scroll effect are kept in composer-remembered slots, each rebuilt only when the
 * inputs it is keyed on change. The column node is opened before the box node, and both are closed
 * in reverse order at the end of invoke.
 */
package app.liveapp.screen

import layout.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.collections.CollectionsHelper
import app.collections.DefaultSelection
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import composablelambda.ComposableLambda
import composablelambda.ComposableLambdas
import design.Heights
import app.theme2.AppTheme as JupiterScope
import design.Spacings
import functions.Function0
import functions.Function1
import functions.Function2
import functions.Function3
import lambdas.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import lazylist.ListStates
import modifiers.ModifierHelpers
import nodes.ComposeErrors
import nodeupdate.CompositeKeyUpdater
import pager.DefaultPagerState
import pager.PagerState
import pager.PagerValues
import pager.Pagers
import runtime.Composer
import runtime.Effects
import runtime.State
import runtime.Updater
import saveable.Saveables
import sharedlambdas.ItemsLambda
import snapshot.SnapshotStates
import statelambdas.ListStateLambda
import kotlin.Unit

/**
 * Holds the arguments captured for one composition of the live app area; invoke receives the
 * scope, the composer and the changed flags as untyped values and casts them.
 */
class LiveAppContent(
  val state: JupiterLiveAppState<Any?>?,
  val modifier: Modifier?,
  val enabled: Boolean,
  val content: ComposableLambda?,
  val fullView: Boolean,
  val primaryText: String?,
  val secondaryText: String?
) : Lambda(3), Function3 {

  override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val scope = scopeArg as JupiterScope
    val composer = composerArg as Composer
    val changed = (changedArg as Number).toInt()
    // When changed has none of the bits in 0xe set, the composer is asked whether scope changed
    // and 4 or 2 is merged in; otherwise the caller's flags are kept as they are.
    val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
    // When the masked flags equal 18 and the composer is skipping, the whole body is skipped, so
    // none of the groups or nodes below are emitted again in this pass.
    if ((dirty and 0x5b) == 18 && composer.skipping()) {
      composer.skipToGroupEnd()
    } else {
      val state = this.state
      // Only a Result state carries data; any other state, or null, yields the shared empty list,
      // so size is 0 and the Empty case is chosen.
      val result: JupiterLiveAppState.Result<*>? = if (state is JupiterLiveAppState.Result<*>) state else null
      var data: List<*>? = result?.data
      val emptyList: List<*> = DefaultSelection.empty
      if (data == null) {
        data = emptyList
      }
      val size = data.size
      // Size picks the case: 0 gives Empty, 1 gives Single with the first element, and 3 items,
      // for example, give Multiple over the whole list.
      val selectionList: LiveAppItems = if (size != 0) {
        if (size != 1) LiveAppItems.Multiple(data) else LiveAppItems.Single(CollectionsHelper.first(data))
      } else {
        LiveAppItems.Empty()
      }

      composer.startReplaceGroup(1312056890)
      val stateChanged = composer.changed(state)
      var candidateValue = composer.rememberedValue()
      val empty = Composer.Empty
      // The derived state is keyed on the state object, so it is rebuilt whenever that object
      // changes and reads from the current state.
      if (stateChanged || candidateValue === empty) {
        candidateValue = SnapshotStates.derivedStateOf(ResultDataCalculation(state))
        composer.updateRememberedValue(candidateValue)
      }
      val candidateState = candidateValue as State
      composer.endReplaceGroup()
      val candidateValues = candidateState.value as List<*>?
      val candidateCount = (candidateValues ?: emptyList).size
      // A null initial page from the item set falls back to page 0.
      val selectedIndex = selectionList.initialPage() ?: 0

      composer.startReplaceGroup(1312066863)
      val itemsChanged = composer.changed(selectionList)
      var pageCountValue = composer.rememberedValue()
      // The page-count lambda is remembered per item set, so the pager reads the count of the
      // current items.
      if (itemsChanged || pageCountValue === empty) {
        pageCountValue = ItemsLambda(selectionList, 4)
        composer.updateRememberedValue(pageCountValue)
      }
      val pageCount = pageCountValue as Function0
      composer.endReplaceGroup()
      val pagerDefault = PagerValues.defaultValue
      val inputs = arrayOfNulls<Any>(0)
      val saver = PagerState.saver
      // The default pager state is rebuilt when the selected index or the page-count lambda
      // changes; its offset is always 0.
      val pagerChanged =
        composer.changedInt(selectedIndex) or composer.changedFloat(0.0f) or composer.changed(pageCount)
      var pagerValue = composer.rememberedValue()
      if (pagerChanged || pagerValue === empty) {
        pagerValue = DefaultPagerState(selectedIndex, 0.0f, pageCount)
        composer.updateRememberedValue(pagerValue)
      }
      // rememberSaveable may return a state restored through the saver instead of pagerValue, so
      // the next line reassigns its page-count lambda to match the current items.
      val pagerState = Saveables.rememberSaveable(inputs, saver, null, pagerValue as Function0, composer, 0, 4) as PagerState
      pagerState.pageCountState.value = pageCount

      // Column holding the pager and the row below it
      val columnModifier = androidx.compose.foundation.layout.f_2.h(
        androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), Spacings.horizontal, 0.0f, 2
      )
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
      val columnKeyHash = composer.compoundKeyHash()
      val columnLocals = composer.currentLocalsMap()
      val materializedColumn = androidx.compose.ui.c_2.c(composer, columnModifier)
      val constructor = ComposeUiNode.Constructor
      // Without an applier the error is reported and a NullPointerException is thrown before any
      // node is started.
      if (composer.applier() == null) {
        ComposeErrors.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created only while inserting; on recomposition the existing node is reused
      // and only updated below.
      if (composer.inserting()) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater.set(composer, columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater.set(composer, columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written only on insertion or when the remembered value differs from the
      // current hash.
      if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
        CompositeKeyUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater.set(composer, materializedColumn, setModifier)
      val baseModifier = Modifier
      val disabled = !enabled
      composer.startReplaceGroup(1968616288)
      var blockValue = composer.rememberedValue()
      // The block has no keys, so one instance is created on first composition and kept for the
      // life of this slot.
      if (blockValue === empty) {
        blockValue = LiveAppLambda(1)
        composer.updateRememberedValue(blockValue)
      }
      val block = blockValue as Function1
      composer.endReplaceGroup()
      // The block is passed together with the disabled flag; the spacing between pages is 0 when
      // there is exactly one item and 10 otherwise.
      Pagers.horizontalPager(
        pagerState, ModifierHelpers.conditional(block, disabled), null, null, 0,
        if (selectionList.count() == 1) 0.toFloat() else 10f, null, null, false, false, null,
        null, null, ComposableLambdas.remember(380309635, composer, PagerPageContent(content, selectionList)), composer, 0, 3072
      )

      // Box below the pager for the indicator or the texts
      val sidePadding = 6f
      val boxModifier = androidx.compose.foundation.layout.g_2.d(
        androidx.compose.foundation.layout.g_2.e(
          androidx.compose.foundation.layout.f_2.j(baseModifier, sidePadding, 4f, sidePadding, 0.0f, 8),
          Heights.indicator
        ),
        1.0f
      )
      val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
      val boxKeyHash = composer.compoundKeyHash()
      val boxLocals = composer.currentLocalsMap()
      val materializedBox = androidx.compose.ui.c_2.c(composer, boxModifier)
      if (composer.applier() == null) {
        ComposeErrors.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      if (composer.inserting()) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set(composer, boxPolicy, setMeasurePolicy)
      Updater.set(composer, boxLocals, setLocals)
      if (composer.inserting() || composer.rememberedValue() != boxKeyHash) {
        CompositeKeyUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      Updater.set(composer, materializedBox, setModifier)
      val boxScope = androidx.compose.foundation.layout.c_2.a
      // fullView selects the page indicator; otherwise the primary and secondary texts are shown
      // in the same box.
      if (fullView) {
        composer.startReplaceGroup(-1454379850)
        val activeColor = JupiterScope.palette(composer).accent.primary
        val inactiveColor = JupiterScope.palette(composer).neutral.tertiary
        val listState = ListStates.rememberListState(composer)
        composer.startReplaceGroup(-1016739491)
        var visibleValue = composer.rememberedValue()
        if (visibleValue === empty) {
          visibleValue = SnapshotStates.derivedStateOf(ListStateLambda(listState, 4))
          composer.updateRememberedValue(visibleValue)
        }
        val visibleState = visibleValue as State
        composer.endReplaceGroup()
        val currentPage = pagerState.currentPage()
        composer.startReplaceGroup(-1016725245)
        // The scroll effect is recreated when the items, pager state or list state change, and
        // launchedEffect is keyed on the current page, so it restarts on every page change.
        val effectChanged =
          composer.changed(selectionList) or composer.changed(pagerState) or composer.changed(listState)
        var effectValue = composer.rememberedValue()
        if (effectChanged || effectValue === empty) {
          effectValue = IndicatorScrollEffect(selectionList, pagerState, listState, visibleState, null)
          composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as Function2
        composer.endReplaceGroup()
        Effects.launchedEffect(composer, currentPage, effect)
        LiveAppViews.pageIndicator(
          listState, candidateCount, selectionList, pagerState, activeColor, inactiveColor, visibleState,
          boxScope.a(baseModifier, Alignments.topCenter), composer, 1572864
        )
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(-1452377033)
        // Only the bits of dirty within 0xe are forwarded with the texts.
        LiveAppViews.placeholderText(scope, primaryText, secondaryText, composer, dirty and 0xe)
        composer.endReplaceGroup()
      }
      // The first endNode closes the box and the second closes the column, matching the two
      // startReusableNode calls in reverse order.
      composer.endNode()
      composer.endNode()
    }
    return Unit
  }
}
