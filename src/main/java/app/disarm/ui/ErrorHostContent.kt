package app.disarm.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.domain.keytags.model.KeyTagColor
import components.SnackbarScaffolds
import effects.ScopeCancellers
import errors.ErrorMessageProvider
import app.theme2.AppTheme as JupiterScope
import keytags.ui.KeyTagColorViews
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar.SnackbarStates

/**
 * Reports errorCode through a snackbar inside SnackbarScaffold.
 */
internal class ErrorHostContent(
    private val errorCode: Int,
) : Lambda<Unit>(3), (JupiterScope, Composer, Int) -> Unit {
    override fun invoke(theme: JupiterScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When changed gives no verdict on theme, ask the composer and record 4 if it changed or 2
        // if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(theme)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val panelState = JupiterScope.errorMessageProvider(composer)
        // rememberedValue returns Composer.Empty on first composition, and only then is a new
        // snackbar state built. Later passes reuse the stored one.
        composer.startReplaceableGroup(686547266)
        val rememberedState = composer.rememberedValue()
        val snackbarState = (
            if (rememberedState === Composer.Empty) SnackbarStates.createRemembered(composer) else rememberedState
            ) as SnackbarHostState
        composer.endReplaceableGroup()
        // The scope slot is read after the group closes, so it sits in the enclosing group. Its
        // order relative to the snackbar slot must stay fixed across compositions.
        val rememberedScope = composer.rememberedValue()
        val scope = (
            (
                if (rememberedScope === Composer.Empty) {
                    ScopeCancellers.createRemembered(X.V_2.g(composer), composer)
                } else {
                    rememberedScope
                }
                ) as X.E_2
            ).s

        // The effect thunk captures errorCode, scope and both states, so a different code yields a
        // different thunk.
        SnackbarScaffolds.SnackbarScaffold(
            snackbarState,
            CheckPanelIsDisarmedComposables.contentLambda,
            null,
            f0.b_2.c(2139971872, composer, ErrorEffectThunk(errorCode, scope, snackbarState, panelState)),
            composer,
            3126,
            4,
        )
    }
}

// Kind 0 shows the error message in a snackbar, kind 1 restarts a key tag color option.
internal class ErrorEffectThunk private constructor(
    private val kind: Int,
    private val number: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Kind 0 stores errorCode in number, and stores scope, snackbar state and provider in that
     * order.
     */
    constructor(
        errorCode: Int,
        scope: CoroutineScope,
        snackbarState: SnackbarHostState,
        panelState: ErrorMessageProvider,
    ) : this(0, errorCode, scope, snackbarState, panelState)

    /**
     * Kind 1 stores changedFlags in number, and stores color, onSelect and modifier in that order.
     */
    constructor(
        color: KeyTagColor,
        onSelect: (KeyTagColor) -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(1, changedFlags, color, onSelect, modifier)

    /**
     * The fields are typed Any, so every cast depends on kind matching the constructor that filled
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = first as CoroutineScope
                    val snackbarState = second as SnackbarHostState
                    val panelState = third as ErrorMessageProvider
                    X.V_2.d(composer, number) {
                        // The lookup and display run in scope, outside composition. showSnackbar
                        // suspends until the snackbar is dismissed or its Short duration ends.
                        scope.launch {
                            // The raw errorCode is handed to the provider unchanged.
                            val m = panelState.getMessage(number)

                            snackbarState.showSnackbar(m, duration = SnackbarDuration.Short)
                        }
                    }
                }
            }
            else -> KeyTagColorViews.colorOption(
                first as KeyTagColor,
                second as (KeyTagColor) -> Unit,
                third as Modifier,
                composer,
                A0.e_2.o(number or 1),
            )
        }
    }
}
