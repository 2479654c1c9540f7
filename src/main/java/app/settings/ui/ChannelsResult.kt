package app.settings.ui

import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.models.error.ApiError

/**
 * Outcome of a channels request: the panel's notification channels, or the API error.
 */
sealed class ChannelsResult {
  data class Success(val channels: ArrayList<ChannelSettingDto>) : ChannelsResult()
  data class Error(val apiError: ApiError) : ChannelsResult()
}
