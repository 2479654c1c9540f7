/*
 * Renders the snapshot screen from a SnapshotViewModel. When the view model holds a bitmap, it
 * builds a DisplaySnapshotData from the device model, the snapshot title parsed and reformatted as
 * a localized date, and the image. It then passes that data, the collected ToastState and three
 * view model actions to ShowToast. Without a bitmap it only marks the view model as loading and
 * draws nothing.
 */
package app.snapshot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.datetime.DateFormatter
import app.locale.LocaleHolder
import com.selvozo.crow.home.products.cameras.displaysnapshot.SnapshotViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun DisplaySnapshotScreen(
    viewModel: SnapshotViewModel,
    modifier: Modifier
) {
    val imageBitmap = viewModel.bitmap

    if (imageBitmap != null) {
        val locale = LocaleHolder.userLocale.getLocales().get(0)
        val calendar = Calendar.getInstance()
        calendar.time = calendar.time
        DateFormatter.formatDate(calendar.time)
        calendar.add(Calendar.DATE, -1)
        DateFormatter.formatDate(calendar.time)
        val panelTime = viewModel.snapshotTitle
        // Only the first two characters of the language code are used to build the formatting
        // locale.
        val language = locale.language.substring(0, 2)
        // Norwegian is mapped to Bokmål
        val selectedLocale = if (language == "no") Locale("nb") else Locale(language)
        // The pattern gives an abbreviated weekday, a two-digit day, an abbreviated month, a
        // four-digit year and a 24-hour time.
        val simpleDateFormat = SimpleDateFormat("EEE dd, MMM yyyy, HH:mm", selectedLocale)
        val formattedDate = simpleDateFormat.format(DateFormatter.DateParser.parseTimestamp(panelTime))
        val snapshotData = DisplaySnapshotData(viewModel.deviceModel, formattedDate, imageBitmap)
        // The initial ToastState(false, false) means no snackbar appears until the view model's
        // uiState emits a state with showToast set.
        val toastState by viewModel.uiState.collectAsState(ToastState(false, false))
        ShowToast(
            snapshotData,
            toastState,
            { viewModel.openFullscreen() },
            { viewModel.downloadSnapshot() },
            { viewModel.hideToast() },
            modifier = modifier
        )
    } else {
        viewModel.setLoading(true)
    }
}
