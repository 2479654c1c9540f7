package app.settings.ui

import com.selvozo.models.error.ApiError

/**
 * Outcome of a channels request. Elements are untyped, so consumers must cast each channel.
 */
sealed class ChannelsResult {
  data class Success(val channels: ArrayList<*>) : ChannelsResult()
  data class Error(val apiError: ApiError) : ChannelsResult()
}
