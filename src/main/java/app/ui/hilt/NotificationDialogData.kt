package app.ui.hilt

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvozo.crow.home.notification.AnnouncementType
import kotlinx.parcelize.Parcelize

/**
 * What NotificationDialogFragment shows, handed over in its arguments under
 * "NOTIFICATION_DIALOG_DATA": texts, the picture, the small icon and the kind of announcement.
 */
@Parcelize
data class NotificationDialogData(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val actionRes: Int,
    @DrawableRes val iconResId: Int?,
    val announcementType: AnnouncementType,
) : Parcelable
