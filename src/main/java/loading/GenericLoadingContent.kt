/*
 * Shows a centred loading page. A 46 dp spinner sits above a title and a smaller subtitle, both
 * read from the string resource IDs passed in and centred. The column is aligned to the centre of
 * the JupiterPage inside ContentSlot. Test tags on the spinner, heading and subtitle let UI tests
 * find each element.
 */
package loading

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ContentSlot
import app.theme2.JupiterDimens
import app.ui.compose.LoadingIndicator
import app.ui.compose.JupiterPage

@Composable
fun GenericLoadingContent(modifier: Modifier, @StringRes titleResId: Int, @StringRes subtitleResId: Int) {
    ContentSlot {
        JupiterPage(modifier) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIndicator(Modifier.size(46.dp).testTag("GenericLoadingContent-Spinner"))
                // Uses the horizontal padding value as top padding too, which sets the gap below
                // the spinner.
                Text(
                    text = resources.getString(titleResId),
                    modifier = Modifier
                        .padding(horizontal = JupiterDimens.horizontalPadding)
                        .padding(top = JupiterDimens.horizontalPadding)
                        .testTag("GenericLoadingContent-Heading"),
                    textAlign = TextAlign.Center,
                    style = typography.heading3,
                )
                // Only 8 dp above the subtitle, so it sits close under the title.
                Text(
                    text = resources.getString(subtitleResId),
                    modifier = Modifier
                        .padding(horizontal = JupiterDimens.horizontalPadding)
                        .padding(top = 8.dp)
                        .testTag("GenericLoadingContent-Subtitle"),
                    textAlign = TextAlign.Center,
                    style = typography.bodySmall,
                )
            }
        }
    }
}
