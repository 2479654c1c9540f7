package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.ErrorSnackbar

/** A screen with its header on top and its snackbars (error style) at the bottom. */
@Composable
fun SnackbarScaffold(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = header,
        snackbarHost = { SnackbarHost(snackbarHostState) { ErrorSnackbar(it) } },
        containerColor = AppTheme.colors.background.primary,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}

/** The screen's heading. */
@Composable
fun HeaderText(heading: String, modifier: Modifier = Modifier) {
    Text(
        text = heading,
        modifier = modifier.padding(horizontal = JupiterDimens.screenPadding, vertical = JupiterDimens.medium).testTag("Header.Text"),
        style = AppTheme.typography.heading4,
        color = AppTheme.colors.foreground.primary,
    )
}

/** The page body: the whole area, with the screen padding at the sides. */
@Composable
fun JupiterPageContent(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.fillMaxSize().padding(horizontal = JupiterDimens.screenPadding), content = content)
}

/** The title of a section of a list. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(top = JupiterDimens.medium, bottom = JupiterDimens.small),
        style = AppTheme.typography.bodyExtraSmall,
        color = AppTheme.colors.foreground.secondary,
    )
}

/** What an empty list shows: an icon over a centred text. */
@Composable
fun BlankSlate(text: String, modifier: Modifier = Modifier, icon: @Composable () -> Unit = {}) {
    Column(
        modifier = modifier.testTag("BlankSlate"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(JupiterDimens.small),
    ) {
        icon()
        Text(text = text, textAlign = TextAlign.Center, style = AppTheme.typography.bodyNormal, color = AppTheme.colors.foreground.secondary)
    }
}

/** The page's background colour behind [content], over the whole area. */
@Composable
fun JupiterBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.fillMaxSize().background(AppTheme.colors.background.primary)) { content() }
}
