package com.selvozo.crow.history.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.datetime.PanelStatus2
import app.datetime.PanelTime
import com.selvozo.crow.R
import com.selvozo.crow.history.data.model.EventDto

/**
 * The rows of the history list: events, the date headers between them and the footer at the end.
 */
sealed class HistoryUiModel {

    /**
     * One event. The timeline flags are set by the paging source once the neighbours are known.
     */
    data class HistoryEventItemModel(
        val eventType: HistoryEventType,
        val user: String,
        val channel: String,
        val lockName: String,
        val time: String,
        val userTranslationKey: String,
        val panelTime: PanelTime,
    ) : HistoryUiModel() {
        var showTimelineTop: Boolean = false
        var showTimelineBottom: Boolean = false
        var showTime: Boolean = false
        var mergedWithPrevious: Boolean = false
        var mergedWithNext: Boolean = false

        enum class IconBackgroundShape { CIRCLE, SQUARE }

        enum class IconBackgroundColor { WHITE, RED, BLACK, GREY }

        /**
         * The kinds of event the list shows, each with the raw types the server sends for it. The
         * texts of the lock and smart plug kinds are patterns that take the lock name.
         */
        enum class HistoryEventType(
            val apiValues: Set<String>,
            @DrawableRes val iconRes: Int,
            val iconBackgroundShape: IconBackgroundShape,
            val iconBackgroundColor: IconBackgroundColor,
            @StringRes val eventText: Int,
            val showDescription: Boolean = true,
        ) {
            ARMED(setOf("armed"), R.drawable.ic_event_armed, IconBackgroundShape.CIRCLE, IconBackgroundColor.BLACK, R.string.string_armed),
            DISARMED(setOf("disarmed"), R.drawable.ic_event_disarmed, IconBackgroundShape.CIRCLE, IconBackgroundColor.WHITE, R.string.string_disarmed),
            PARTIAL(setOf("partialarmed"), R.drawable.ic_event_partial_armed, IconBackgroundShape.CIRCLE, IconBackgroundColor.BLACK, R.string.string_partial_away_armed),
            ANNEX_ARMED(setOf("armedannex"), R.drawable.ic_event_armed, IconBackgroundShape.CIRCLE, IconBackgroundColor.BLACK, R.string.string_armed_annex),
            ANNEX_DISARMED(setOf("disarmedannex"), R.drawable.ic_event_disarmed, IconBackgroundShape.CIRCLE, IconBackgroundColor.WHITE, R.string.string_disarmed_annex),
            POWER_LOST(setOf("mains"), R.drawable.ic_event_mains_lost, IconBackgroundShape.SQUARE, IconBackgroundColor.RED, R.string.string_genericpanelmainalarm, showDescription = false),
            POWER_RESTORED(setOf("mains_restored", "mainsrestore"), R.drawable.ic_event_mains_restored, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.string_mainrestored, showDescription = false),
            INTERNET_LOST(setOf("internet_lost"), R.drawable.ic_event_mains_lost, IconBackgroundShape.SQUARE, IconBackgroundColor.RED, R.string.string_internet_lost),
            INTERNET_RESTORED(setOf("internet_restored"), R.drawable.ic_event_mains_restored, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.string_internet_restored),
            DOOR_BATTERY_LOW(setOf("battery_low"), R.drawable.ic_event_battery_low, IconBackgroundShape.SQUARE, IconBackgroundColor.RED, R.string.string_genericpanelbatterydown),
            DOOR_BATTERY_RESTORED(setOf("battery_restored"), R.drawable.ic_event_battery_restored, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.string_batteryrestored),
            LOCK_LOCKED(setOf("lock"), R.drawable.ic_event_lock_locked, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.history_event_lock_locked),
            LOCK_UNLOCKED(setOf("unlock"), R.drawable.ic_event_lock_unlocked, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.history_event_lock_unlocked),
            LOCK_FAILED(setOf("lock_failed"), R.drawable.ic_event_lock_failed, IconBackgroundShape.SQUARE, IconBackgroundColor.RED, R.string.history_event_lock_failed),
            DISARMED_AND_UNLOCK(setOf("disarmed_unlock"), R.drawable.ic_event_disarmed, IconBackgroundShape.CIRCLE, IconBackgroundColor.WHITE, R.string.history_event_disarmed_and_unlock),
            ARMED_AND_LOCK(setOf("armed_lock"), R.drawable.ic_event_armed, IconBackgroundShape.CIRCLE, IconBackgroundColor.BLACK, R.string.history_event_armed_and_lock),
            PARTIALLY_ARMED_AND_LOCK(setOf("partialarmed_lock"), R.drawable.ic_event_partial_armed, IconBackgroundShape.CIRCLE, IconBackgroundColor.BLACK, R.string.history_event_partially_armed_and_lock),
            SMART_PLUG_ON(setOf("output_activated"), R.drawable.ic_event_unknown, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.history_event_smart_plug_on),
            SMART_PLUG_OFF(setOf("output_deactivated"), R.drawable.ic_event_unknown, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.history_event_smart_plug_off),
            TIMEZONE_ARMING_SKIPPED(setOf("timezone_arming_skipped"), R.drawable.ic_event_unknown, IconBackgroundShape.SQUARE, IconBackgroundColor.GREY, R.string.history_event_timezone_arming_skipped),
            TIMEZONE_ARMING_FAILED(setOf("timezone_arming_failed"), R.drawable.ic_event_unknown, IconBackgroundShape.SQUARE, IconBackgroundColor.RED, R.string.history_event_timezone_arming_failed);

            companion object {
                /** The kind of a raw server type, compared without case; null for types not shown. */
                fun from(apiValue: String): HistoryEventType? =
                    entries.firstOrNull { apiValue.lowercase() in it.apiValues }
            }
        }

        companion object {
            /**
             * Null when the type is not one the list shows or the time can't be read in the
             * panel's zone; such events are left out.
             */
            fun fromEvent(event: EventDto, panelTimeZone: PanelStatus2): HistoryEventItemModel? {
                val type = HistoryEventType.from(event.eventTypes) ?: return null
                val panelTime = PanelTime.PanelTimeFactory.parse(event.time, panelTimeZone) ?: return null
                return HistoryEventItemModel(
                    eventType = type,
                    user = event.user ?: "",
                    channel = event.channel ?: "",
                    lockName = event.lockName ?: "",
                    time = event.time,
                    userTranslationKey = event.userTranslationKey ?: "",
                    panelTime = panelTime,
                )
            }
        }
    }

    /** The header above the first event of a day. */
    data class HistoryDateItemModel(val panelTime: PanelTime) : HistoryUiModel()

    /** The end of the list, shown once every page is loaded. */
    data object HistoryFooter : HistoryUiModel()
}
