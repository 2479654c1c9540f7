package app.ui.jupiter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.zenvelix.home.model.PeopleHomeData
import components.JupiterHeader
import app.ui.compose.JupiterPage
import components.JupiterSurface
import components.JupiterTopBar
import app.ui.compose.SnackbarHost
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.theme2.AppTheme

/**
 * Wraps the people screen in a snackbar host so an error in data appears as a short snackbar.
 */
class PeopleHomeContextLambda(
    private val modifier: Modifier,
    private val data: PeopleHomeData,
    private val onBack: () -> Unit,
    private val onSeeAll: () -> Unit,
    private val onContacts: () -> Unit
) : @Composable (AppTheme) -> Unit {
    @Composable
    override fun invoke(jupiterTheme: AppTheme) {
        // remember keeps one host state across recompositions. A new one each time would lose the
        // snackbar being shown.
        val hostState = remember { SnackbarHostState() }
        // This scope is cancelled when this content leaves composition, which also cancels any
        // snackbar still showing.
        val coroutineScope = rememberCoroutineScope()

        SnackbarHost(
            hostState,
            ZenveLixComposableSingletons.`lambda-1`,
            modifier,
            PeopleHomeScreenLambdaContent(
                jupiterTheme,
                data,
                onBack,
                onSeeAll,
                onContacts,
                coroutineScope,
                hostState
            )
        )
    }
}

class PeopleHomeScreenLambdaContent(
    private val jupiterTheme: AppTheme,
    private val data: PeopleHomeData,
    private val onBack: () -> Unit,
    private val onSeeAll: () -> Unit,
    private val onContacts: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Resolved here so the error effect can look up strings without the theme.
        val resourceProvider = jupiterTheme.provideResources()
        Column {
            JupiterTopBar(jupiterTheme.stringResource(2131952380), onBack)
            JupiterSurface(content = PeopleHomeSurfaceContent(jupiterTheme, data, onSeeAll, onContacts))
        }
        // Shows the error message whenever new data carries an error.
        LaunchedEffect(data, PeopleErrorEffect(data, coroutineScope, snackbarHostState, resourceProvider))
    }
}

class PeopleHomeSurfaceContent(
    private val jupiterTheme: AppTheme,
    private val data: PeopleHomeData,
    private val onSeeAll: () -> Unit,
    private val onContacts: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JupiterPage(content = PeopleHomeScreenPageContent(jupiterTheme, data, onSeeAll, onContacts))
    }
}

class PeopleHomeScreenPageContent(
    private val jupiterTheme: AppTheme,
    private val data: PeopleHomeData,
    private val onSeeAll: () -> Unit,
    private val onContacts: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(pageScope: ColumnScope) {
        // Scrolling keeps both cards reachable when the screen is short. The bottom padding adds
        // space after the last card.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp)
        ) {
            JupiterHeader(
                jupiterTheme.stringResource(2131952956, data.peopleCount),
                subtitle = jupiterTheme.stringResource(2131952965, data.propertyName)
            )
            PeopleCard(
                jupiterTheme.stringResource(2131952975),
                jupiterTheme.stringResource(2131952977),
                jupiterTheme.stringResource(2131953004, data.permanentUserCount),
                onSeeAll,
                Modifier.padding(top = 24.dp)
            )
            // A contacts count of zero shows an empty subtitle instead of a formatted count.
            PeopleCard(
                jupiterTheme.stringResource(2131952078),
                jupiterTheme.stringResource(2131952952),
                if (data.contactsCount == 0) "" else jupiterTheme.stringResource(2131952081, data.contactsCount),
                onContacts,
                Modifier.padding(top = 16.dp)
            )
        }
    }
}

class PeopleErrorEffect(
    private val data: PeopleHomeData,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val resourceProvider: ResourceProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Data without an error launches nothing. The effect is keyed on data, so it runs again
        // only when data changes.
        if (data.error != null) {
            // Launched in the remembered scope, not the effect's own. A change of data restarts
            // the effect, but a snackbar already showing is not cancelled.
            coroutineScope.launch(block = PeopleErrorSnackbar(snackbarHostState, resourceProvider, data))
        }
    }
}

class PeopleErrorSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val resourceProvider: ResourceProvider,
    private val data: PeopleHomeData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only after the effect has seen a non-null error in the same data.
        val message = resourceProvider.getString(apiErrorMessageId(data.error))
        // showSnackbar suspends until the snackbar is dismissed or times out.
        snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
    }
}
