package app.ui.jupiter2

import androidx.compose.foundation.layout.Column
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
import app.ui.compose.showHeader as JupiterHeader
import app.ui.compose.JupiterPage
import app.ui.compose.ScreenWithBack as JupiterTopBar
import app.ui.compose.SnackbarHost
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.launch
import app.theme2.AppTheme

/**
 * The people home: a top bar, the header (people count, property name) and the permanent users and
 * contacts cards, in a snackbar host so an error in data appears as a short snackbar.
 */
@Composable
fun PeopleHomeContextLambda(
    modifier: Modifier,
    data: PeopleHomeData,
    onBack: () -> Unit,
    onSeeAll: () -> Unit,
    onContacts: () -> Unit
) {
    // remember keeps one host state across recompositions. A new one each time would lose the
    // snackbar being shown.
    val hostState = remember { SnackbarHostState() }
    // This scope is cancelled when this content leaves composition, which also cancels any
    // snackbar still showing.
    val coroutineScope = rememberCoroutineScope()
    val resourceProvider = AppTheme.resources

    SnackbarHost(hostState, ZenveLixComposableSingletons.`lambda-1`, modifier) {
        Column {
            JupiterTopBar(AppTheme.stringResource(2131952380), onBack)
            JupiterPage {
                // Scrolling keeps both cards reachable when the screen is short. The bottom padding adds
                // space after the last card.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 16.dp)
                ) {
                    JupiterHeader(
                        AppTheme.stringResource(2131952956, data.peopleCount),
                        subtitle = AppTheme.stringResource(2131952965, data.propertyName)
                    )
                    PeopleCard(
                        AppTheme.stringResource(2131952975),
                        AppTheme.stringResource(2131952977),
                        AppTheme.stringResource(2131953004, data.permanentUserCount),
                        onSeeAll,
                        Modifier.padding(top = 24.dp)
                    )
                    // A contacts count of zero shows an empty subtitle instead of a formatted count.
                    PeopleCard(
                        AppTheme.stringResource(2131952078),
                        AppTheme.stringResource(2131952952),
                        if (data.contactsCount == 0) "" else AppTheme.stringResource(2131952081, data.contactsCount),
                        onContacts,
                        Modifier.padding(top = 16.dp)
                    )
                }
            }
        }
    }
    // Shows the error message whenever new data carries an error. Data without an error launches
    // nothing; the effect is keyed on data, so it runs again only when data changes.
    LaunchedEffect(data) {
        val error = data.error
        if (error != null) {
            // Launched in the remembered scope, not the effect's own. A change of data restarts
            // the effect, but a snackbar already showing is not cancelled.
            coroutineScope.launch {
                val message = resourceProvider.getString(apiErrorMessageId(error))
                // showSnackbar suspends until the snackbar is dismissed or times out.
                hostState.showSnackbar(message, duration = SnackbarDuration.Short)
            }
        }
    }
}
